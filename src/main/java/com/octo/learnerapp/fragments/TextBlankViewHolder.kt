/*
 * Finds the sentence item's three views once, when the holder is created, so each bind reuses them
 * instead of searching the layout.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.octo.learnerapp.R

/**
 * A word of the grammar game's sentence: plain text, or the blank section with its own text.
 */
class TextBlankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textOnly: TextView = itemView.findViewById(R.id.textOnly)
    val blankSection: LinearLayout = itemView.findViewById(R.id.blankSection)
    /**
     * The text that sits inside the blank section, separate from textOnly.
     */
    val text: TextView = itemView.findViewById(R.id.text)
}
