/*
 * View holder that looks up its four views once, at creation: the textOnly and text views plus the
 * correctSection and fullLayout containers.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textOnly: TextView
    val text: TextView
    val correctSection: LinearLayout
    val fullLayout: LinearLayout

    init {
        textOnly = itemView.findViewById<TextView>(R.id.textOnly)
        text = itemView.findViewById<TextView>(R.id.text)
        correctSection = itemView.findViewById(R.id.correctSection)
        fullLayout = itemView.findViewById(R.id.fullLayout)
    }
}
