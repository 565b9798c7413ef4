/*
 * Finds the option's text and layout once, when the holder is created, so each bind only sets
 * text, colour and clicks on them.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.octo.learnerapp.R

/**
 * An option of the grammar game: the tappable layout, coloured by its state, and its text.
 */
class TopLayoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val text: TextView = itemView.findViewById(R.id.text)
    val topLayout: LinearLayout = itemView.findViewById(R.id.topLayout)
}
