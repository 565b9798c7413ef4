/*
 * Holds the views of a row showing a pair of words: each word's text view and the card layout
 * around it, all found once at creation.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class WordPairCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val firstWord: TextView = itemView.findViewById<TextView>(R.id.txtWord)
    val secondWord: TextView = itemView.findViewById<TextView>(R.id.txtWord1)
    val secondCard: LinearLayout = itemView.findViewById<LinearLayout>(R.id.cardTop1)
    val firstCard: LinearLayout = itemView.findViewById<LinearLayout>(R.id.cardTop)
}
