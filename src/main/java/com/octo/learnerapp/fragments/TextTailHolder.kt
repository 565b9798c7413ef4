package com.octo.learnerapp.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

/**
 * Holds a row's main text plus the separate tail text from R.id.tvTail.
 */
class TextTailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val text: TextView = itemView.findViewById<View>(R.id.text) as TextView
    val tail: TextView = itemView.findViewById<View>(R.id.tvTail) as TextView
}
