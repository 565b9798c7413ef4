package com.octo.learnerapp.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

/**
 * Both views must exist in the item layout, or construction fails on the cast.
 */
class ScoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val scoreText: TextView = itemView.findViewById<View>(R.id.scoreText) as TextView
    val scoreWord: TextView = itemView.findViewById<View>(R.id.scoreWord) as TextView
}
