/*
 * Opens DailyWordsetActivity from the full-screen push, passing the push's wordset_id and marking
 * the launch as a push shown full-screen; everything else is the base class's behaviour.
 */
package com.octo.learnerapp.fcm

import android.content.Intent
import com.octo.learnerapp.R
import com.octo.learnerapp.quiz_game.DailyWordsetActivity

/**
 * Today's words are ready: playing opens it, shown as a full-screen notification.
 */
class DailyWordsetFullScreenNotification : FullScreenNotification(R.string.push_play, R.string.push_later) {

    override fun openIntent(): Intent = Intent(this, DailyWordsetActivity::class.java)
            .putExtra("wordset_id", intent.getStringExtra("wordset_id"))
            .putExtra("is_pushnotification", true)
            .putExtra("shownAs", "full-screen")
}
