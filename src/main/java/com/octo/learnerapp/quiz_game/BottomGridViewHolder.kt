/*
 * Looks up the tvTextFilled TextView once per inflated cell, so BottomGridAdapter can bind text
 * and clicks directly.
 */
package com.octo.learnerapp.quiz_game

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.octo.learnerapp.R

class BottomGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView.findViewById(R.id.tvTextFilled)

}
