/*
 * Opens FindMistakesActivity from the full-screen push, passing the push's mistakes_id and marking
 * the launch as a push shown full-screen; everything else is the base class's behaviour.
 */
package com.octo.learnerapp.fcm

import android.content.Intent
import com.octo.learnerapp.R
import com.octo.learnerapp.quiz_game.FindMistakesActivity

/**
 * A find-the-mistakes game is ready: playing opens it, shown as a full-screen notification.
 */
class FindMistakesFullScreenNotification : FullScreenNotification(R.string.push_play, R.string.push_later) {

    override fun openIntent(): Intent = Intent(this, FindMistakesActivity::class.java)
            .putExtra("mistakes_id", intent.getStringExtra("mistakes_id"))
            .putExtra("is_pushnotification", true)
            .putExtra("shownAs", "full-screen")
}
