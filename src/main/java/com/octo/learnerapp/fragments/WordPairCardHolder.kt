package com.octo.learnerapp.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

/**
 * Holds two word cards. Note the ids: the "1"-suffixed views are the second card, and the
 * unsuffixed ones are the first.
 */
class WordPairCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val firstWord: TextView = itemView.findViewById<View>(R.id.txtWord) as TextView
    val secondWord: TextView = itemView.findViewById<View>(R.id.txtWord1) as TextView
    val secondCard: LinearLayout = itemView.findViewById<View>(R.id.cardTop1) as LinearLayout
    val firstCard: LinearLayout = itemView.findViewById<View>(R.id.cardTop) as LinearLayout
}
