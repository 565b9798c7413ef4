package com.octo.learnerapp.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

/**
 * Same views as ShadowTextViewHolder; the inflated layout must contain text, shadow and cardText
 * ids.
 */
class ShadowTextCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val text: TextView = itemView.findViewById<View>(R.id.text) as TextView
    val shadow: TextView = itemView.findViewById<View>(R.id.shadow) as TextView
    val cardText: LinearLayout = itemView.findViewById(R.id.cardText)
}
