/*
 * Handles a button in a quiz dialog. It dismisses the dialog and, when the given QuizState has a
 * quiz_id, opens the daily quiz screen with the same extras that DailyQuizClickListener sends.
 */
package com.octo.learnerapp.home.ui.dashboard

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.octo.learnerapp.home.ui.dashboard.DashboardFragment.DashboardAdapter.QuizViewHolder
import com.octo.learnerapp.model.QuizState
import com.octo.learnerapp.quiz_game.DailyQuizActivity

internal class QuizDialogClickListener(
    private val holder: QuizViewHolder,
    private val dialog: AlertDialog,
    private val quiz: QuizState?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The dialog is dismissed first, so it closes even when quiz is null and the !! below
        // throws.
        dialog.dismiss()
        if (quiz!!.quiz_id != null) {
            val intent = Intent(holder.adapter.fragment.activity, DailyQuizActivity::class.java)
            intent.putExtra("quiz_id", quiz.quiz_id)
            intent.putExtra("expiry_time", quiz.quiz_timestamp)
            intent.putExtra("is_split_screen", true)
            intent.putExtra("quiz_state", quiz.state)
            holder.adapter.fragment.startActivity(intent)
        }
    }
}
