/*
 * View holder that finds the text view, the shadow text view and the cardText container once, when
 * the row view is created.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class ShadowTextCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val text: TextView = itemView.findViewById<TextView>(R.id.text)
    val shadow: TextView = itemView.findViewById<TextView>(R.id.shadow)
    val cardText: LinearLayout = itemView.findViewById(R.id.cardText)
}
