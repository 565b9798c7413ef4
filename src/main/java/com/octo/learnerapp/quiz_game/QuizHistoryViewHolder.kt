/*
 * Caches the views of one quiz-history card (the card itself, two text labels, an image, play and
 * status TextViews, a score label and a nested RecyclerView) so binding code can reach them
 * without repeated lookups. Every lookup happens once, when the holder is constructed.
 */
package com.octo.learnerapp.quiz_game

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.octo.learnerapp.R

class QuizHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val historyCard : CardView = itemView.findViewById(R.id.card_view_quiz_history)
    val hindiText : TextView = itemView.findViewById(R.id.text_view_hindi)
    val timeText : TextView = itemView.findViewById(R.id.text_view_time)
    val historyImage : ImageView = itemView.findViewById(R.id.ivImageHistory)
    val playButton : TextView = itemView.findViewById(R.id.btn_play_now)
    val scoreText : TextView = itemView.findViewById(R.id.tvScore)
    val quizRecyclerView : RecyclerView = itemView.findViewById(R.id.quiz_recycler_view_text_view)
    val statusButton : TextView = itemView.findViewById(R.id.btn_status_flag)
}
