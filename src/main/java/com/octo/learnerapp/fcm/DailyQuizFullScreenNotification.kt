/*
 * Adds the quiz target to the full-screen push screen: openIntent forwards quiz_id and expiry_time
 * from the push. The swipe hint is posted on a handler one second after creation, and it is
 * removed in onDestroy so it never runs on a closed screen.
 */
package com.octo.learnerapp.fcm

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.octo.learnerapp.R
import com.octo.learnerapp.quiz_game.DailyQuizActivity

/**
 * The daily quiz is live: playing opens the quiz before it expires. A second after the screen
 * shows, the swipe animation points at the button.
 */
class DailyQuizFullScreenNotification : FullScreenNotification(R.string.push_play, R.string.push_later) {

    private val handler = Handler()
    private val swipeAnim = SwipeAnimRunnable(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler.postDelayed(swipeAnim, 1000)
    }

    override fun onDestroy() {
        handler.removeCallbacks(swipeAnim)
        super.onDestroy()
    }

    /**
     * expiry_time is forwarded as 0 when the push has none; is_pushnotification marks the quiz as
     * opened from a push.
     */
    override fun openIntent(): Intent = Intent(this, DailyQuizActivity::class.java)
            .putExtra("quiz_id", intent.getStringExtra("quiz_id"))
            .putExtra("expiry_time", intent.getLongExtra("expiry_time", 0))
            .putExtra("is_pushnotification", true)
}
