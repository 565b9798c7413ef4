/*
 * Row holder for a text card, caching the text label, its shadow label and the cardText container
 * when the row is created.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class TextCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val text = itemView.findViewById(R.id.text) as TextView
    val shadow = itemView.findViewById(R.id.shadow) as TextView
    val cardText: LinearLayout = itemView.findViewById(R.id.cardText)
}
