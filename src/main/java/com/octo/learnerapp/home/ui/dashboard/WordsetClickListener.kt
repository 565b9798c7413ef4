/*
 * Opens the daily wordset screen for a tapped wordset item, first recording an analytics event for
 * its wordset_id. The item comes from the fragment's dashArray at the stored position.
 */
package com.octo.learnerapp.home.ui.dashboard

import android.content.Intent
import android.view.View
import com.octo.learnerapp.home.ui.dashboard.DashboardFragment.DashboardAdapter.ActiveWordsetViewHolder
import com.octo.learnerapp.quiz_game.DailyWordsetActivity
import com.octo.learnerapp.utility.LearnerAnalytics

internal class WordsetClickListener(
    private val holder: ActiveWordsetViewHolder,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dashItem = holder.adapter.fragment.dashArray[position]
        // A null wordset_id skips both the analytics event and the navigation.
        if (dashItem.wordsetState.wordset_id != null) {
            // Analytics failures are caught and ignored, so they never stop the screen from
            // opening.
            try {
                LearnerAnalytics.trackWordset(
                    holder.adapter.fragment.dashArray[position].wordsetState.wordset_id, "daily_words_home_page_banner_clicked"
                )
            } catch (e: Exception) {

            }
            val intent = Intent(holder.adapter.fragment.activity, DailyWordsetActivity::class.java)
            intent.putExtra(
                "wordset_id", holder.adapter.fragment.dashArray[position].wordsetState.wordset_id
            )
            holder.adapter.fragment.startActivity(intent)
        }
    }
}
