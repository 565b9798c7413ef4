/*
 * Opens the daily quiz screen when a quiz item on the dashboard is tapped. It reads the item's
 * quiz state from the fragment's dashArray at the index fixed when the listener was made.
 */
package com.octo.learnerapp.home.ui.dashboard

import android.content.Intent
import android.view.View
import com.octo.learnerapp.home.ui.dashboard.DashboardFragment.DashboardAdapter.QuizViewHolder
import com.octo.learnerapp.quiz_game.DailyQuizActivity

internal class DailyQuizClickListener(
    private val holder: QuizViewHolder,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The item is looked up at click time, not at bind time, so it reflects whatever dashArray
        // holds at position now.
        val dashItem = holder.adapter.fragment.dashArray[position]
        if (dashItem.quizState.quiz_id != null) {
            val intent = Intent(holder.adapter.fragment.activity, DailyQuizActivity::class.java)
            intent.putExtra(
                "quiz_id", holder.adapter.fragment.dashArray[position].quizState.quiz_id
            )
            intent.putExtra(
                "expiry_time", holder.adapter.fragment.dashArray[position].quizState.quiz_timestamp
            )
            intent.putExtra("is_split_screen", true)
            intent.putExtra("quiz_state", holder.adapter.fragment.dashArray[position].quizState.state)
            holder.adapter.fragment.startActivity(intent)
        }
    }
}
