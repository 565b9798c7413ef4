/*
 * Holds a row's main text view and its tail text view, both looked up once when the holder is
 * created.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class TextTailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val text: TextView = itemView.findViewById<TextView>(R.id.text)
    val tail: TextView = itemView.findViewById<TextView>(R.id.tvTail)
}
