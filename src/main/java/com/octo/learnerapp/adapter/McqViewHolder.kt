/*
 * Holds the response text and the clickable card layout of one multiple-choice bubble, both looked
 * up once in init.
 */
package com.octo.learnerapp.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class McqViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val text: TextView
    val cardLayout: LinearLayout

    init {
        text = itemView.findViewById(R.id.text)
        cardLayout = itemView.findViewById(R.id.cardText)
    }
}
