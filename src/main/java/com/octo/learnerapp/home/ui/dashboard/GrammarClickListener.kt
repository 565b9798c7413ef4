/*
 * Starts the grammar game for a tapped grammar item, passing only its grammar_id, which is looked
 * up in the fragment's dashArray at the stored position.
 */
package com.octo.learnerapp.home.ui.dashboard

import android.content.Intent
import android.view.View
import com.octo.learnerapp.home.ui.dashboard.DashboardFragment.DashboardAdapter.ActiveGrammarViewHolder
import com.octo.learnerapp.quiz_game.GrammarGameActivity

internal class GrammarClickListener(
    private val holder: ActiveGrammarViewHolder,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dashItem = holder.adapter.fragment.dashArray[position]
        // Without a grammar_id the tap does nothing, so no screen opens with a missing id.
        if (dashItem.grammarState.grammar_id != null) {
            val intent = Intent(holder.adapter.fragment.activity, GrammarGameActivity::class.java)
            intent.putExtra("grammar_id", holder.adapter.fragment.dashArray[position].grammarState.grammar_id)
            holder.adapter.fragment.startActivity(intent)
        }
    }
}
