/*
 * A click reads the dashboard row at the position fixed when the listener was made, straight from
 * the fragment's dashArray, and starts FindMistakesActivity with that row's mistakes_id as the
 * "mistakes_id" extra. The adapter and the fragment are both reached through the view holder, so
 * the listener keeps no other state.
 */
package com.octo.learnerapp.home.ui.dashboard

import android.content.Intent
import android.view.View
import com.octo.learnerapp.home.ui.dashboard.DashboardFragment.DashboardAdapter.ActiveMistakesViewHolder
import com.octo.learnerapp.quiz_game.FindMistakesActivity

/**
 * Opens find-the-mistakes for the dashboard row at the stored position, as GrammarClickListener
 * does for the grammar game.
 */
internal class MistakesClickListener(
    private val holder: ActiveMistakesViewHolder,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dashItem = holder.adapter.fragment.dashArray[position]
        // Rows without a mistakes_id do nothing on click.
        if (dashItem.mistakesState.mistakes_id != null) {
            val intent = Intent(holder.adapter.fragment.activity, FindMistakesActivity::class.java)
            intent.putExtra("mistakes_id", holder.adapter.fragment.dashArray[position].mistakesState.mistakes_id)
            holder.adapter.fragment.startActivity(intent)
        }
    }
}
