/*
 * Caches the views of a card row: the main text, a second text view for the shadow, and the card's
 * layout, all found once.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class TwoTextCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val text: TextView = itemView.findViewById<TextView>(R.id.text)
    val shadow: TextView = itemView.findViewById<TextView>(R.id.shadow)
    val cardText: LinearLayout = itemView.findViewById(R.id.cardText)
}
