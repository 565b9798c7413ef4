/*
 * Holds the two text views of one word cell, the plain tvText and the tvTextFilled that
 * WordAdapter uses for blanks and changed cells.
 */
package com.octo.learnerapp.quiz_game

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.octo.learnerapp.R

class WordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val textView: TextView
    val filledTextView: TextView
    init {
        textView = itemView.findViewById<TextView>(R.id.tvText)
        filledTextView = itemView.findViewById<TextView>(R.id.tvTextFilled)
    }
}
