/*
 * The ringing screen for a class call, using the join and decline labels. Join opens HomeActivity
 * with the push's call extra and class_number, flagged as a join that is not a heads-up. close is
 * overridden so the ringtone stops before the base cancels the notification and logs the choice.
 */
package com.octo.learnerapp.fcm

import android.content.Intent
import com.octo.learnerapp.LearnerApp
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeActivity

/**
 * A teacher calls the learner into class (join_session): the ringing screen. Joining opens the class
 * from the home screen, as the notification's join button does; either button stops the ringing.
 */
class IncomingCallActivity : FullScreenNotification(R.string.push_join, R.string.push_decline) {

    /**
     * class_number is forwarded as 0 when the push has none.
     */
    override fun openIntent(): Intent = Intent(this, HomeActivity::class.java)
            .putExtra("zoom_call", intent.getStringExtra("zoom_call"))
            .putExtra("class_number", intent.getIntExtra("class_number", 0))
            .putExtra("is_join_call", true)
            .putExtra("is_heads_up", false)

    /**
     * Both buttons come through here, so the ringing stops whether the call is joined or declined.
     */
    override fun close(event: String) {
        LearnerApp.stopRingtone()
        super.close(event)
    }
}
