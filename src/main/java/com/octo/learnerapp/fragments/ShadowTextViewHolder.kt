package com.octo.learnerapp.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

/**
 * View holder for a text card with the shadow text shown in its place when hidden
 */
class ShadowTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The layout must contain text, shadow and cardText ids, or the casts below fail.
     */
    val text: TextView = itemView.findViewById<TextView>(R.id.text)
    val shadow: TextView = itemView.findViewById<TextView>(R.id.shadow)
    val cardText: LinearLayout = itemView.findViewById(R.id.cardText)
}
