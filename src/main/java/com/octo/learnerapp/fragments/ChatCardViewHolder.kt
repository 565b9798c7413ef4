/*
 * Caches a chat card row's text, shadow and card layout views once, so binding code can reuse them
 * without repeating findViewById lookups.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class ChatCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView.findViewById(R.id.text)
    val shadowView: TextView = itemView.findViewById(R.id.shadow)
    val cardLayout: LinearLayout = itemView.findViewById(R.id.cardText)
}
