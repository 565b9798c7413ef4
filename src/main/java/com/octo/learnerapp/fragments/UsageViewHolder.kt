/*
 * Finds the usage sentence's box and text once, when the holder is created, so binding can size
 * the box and set the text without lookups.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.octo.learnerapp.R

/**
 * A usage sentence of a learnt word: the box, sized to the screen, and its text.
 */
class UsageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val usageText: TextView = itemView.findViewById(R.id.usageText)
    val usageBox: LinearLayout = itemView.findViewById(R.id.usageBox)
}
