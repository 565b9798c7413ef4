/*
 * Holds the two text views of a score row, looked up once when the holder is built, so binding
 * needn't search again.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class ScoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val scoreText: TextView = itemView.findViewById<TextView>(R.id.scoreText)
    val scoreWord: TextView = itemView.findViewById<TextView>(R.id.scoreWord)
}
