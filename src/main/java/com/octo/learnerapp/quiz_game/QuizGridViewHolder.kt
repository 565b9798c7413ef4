/*
 * Finds a cell's bordered and plain TextViews once, so QuizGridAdapter can switch which one shows
 * for each item.
 */
package com.octo.learnerapp.quiz_game

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.octo.learnerapp.R

class QuizGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val borderedTextView: TextView = itemView.findViewById(R.id.text_view_first_border)
    val plainTextView : TextView = itemView.findViewById(R.id.text_view_without_border)

}
