/*
 * Opens GrammarGameActivity from the full-screen push, passing the push's grammar_id and marking
 * the launch as a push shown full-screen; everything else comes from the base class.
 */
package com.octo.learnerapp.fcm

import android.content.Intent
import com.octo.learnerapp.R
import com.octo.learnerapp.quiz_game.GrammarGameActivity

/**
 * A grammar game is ready: playing opens it, shown as a full-screen notification.
 */
class GrammarGameFullScreenNotification : FullScreenNotification(R.string.push_play, R.string.push_later) {

    override fun openIntent(): Intent = Intent(this, GrammarGameActivity::class.java)
            .putExtra("grammar_id", intent.getStringExtra("grammar_id"))
            .putExtra("is_pushnotification", true)
            .putExtra("shownAs", "full-screen")
}
