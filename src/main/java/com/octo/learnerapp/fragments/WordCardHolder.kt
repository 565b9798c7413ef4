/*
 * Row holder for word cards with two word labels, three card containers and a third text view, all
 * found once at creation; the casts throw if any id is absent from the layout.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class WordCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val txtWord = itemView.findViewById(R.id.txtWord) as TextView
    val txtWord1 = itemView.findViewById(R.id.txtWord1) as TextView
    val cardTop1 = itemView.findViewById(R.id.cardTop1) as LinearLayout
    val cardTop = itemView.findViewById(R.id.cardTop) as LinearLayout
    val cardTop3= itemView.findViewById(R.id.cardTop3) as LinearLayout
    val text3 = itemView.findViewById(R.id.text3) as TextView

}
