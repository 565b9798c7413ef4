/*
 * Runs without a layout. When the intent carries is_cancel true, it stops the app's ringtone and
 * cancels every notification the app has posted, then finishes at once; any other intent just
 * finishes.
 */
package com.octo.learnerapp.fcm

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.octo.learnerapp.LearnerApp

/**
 * The decline and later buttons of the call-style notifications: stops the ringing, clears the
 * notification and closes without showing anything.
 */
class CancelActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("is_cancel", false)) {
            LearnerApp.stopRingtone()
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        }
        finish()
    }
}
