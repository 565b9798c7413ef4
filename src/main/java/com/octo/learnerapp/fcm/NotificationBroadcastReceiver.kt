/*
 * Logs a notification_cancelled analytics event when it receives an intent with that action. The
 * event goes out only if title, body, contextPage, sequence and class_number are all present.
 * class_number defaults to 0 and is sent as a string, so it never blocks the event.
 */
package com.octo.learnerapp.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.octo.learnerapp.utility.LearnerAnalytics

class NotificationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Any exception from reading extras or tracking is swallowed so the receiver never
        // crashes.
        try {
            if (intent?.action.equals("notification_cancelled")) {
                val classNumber=intent?.getIntExtra("class_number", 0)?.toString()
                val title = intent?.getStringExtra("title")
                val message = intent?.getStringExtra("body")
                val context=intent?.getStringExtra("contextPage")
                val sequence=intent?.getStringExtra("sequence")
                val learnerAnalytics = LearnerAnalytics.getInstance()
                if(title!=null && message!=null && classNumber!=null && context!=null && sequence!=null)
                learnerAnalytics.trackEventWithTitle(title,message,classNumber,context,sequence,"notification_cancelled")
            }
        } catch (ignored: Exception) {

        }
    }
}
