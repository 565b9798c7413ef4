/*
 * Closes the mentor blocker dialog on click, then records a "mentor_blocker_closed" analytics
 * event.
 */
package com.octo.learnerapp.home.ui.home

import android.app.AlertDialog
import android.view.View
import com.octo.learnerapp.utility.LearnerAnalytics

class MentorBlockerCloseListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        LearnerAnalytics.instance.trackEventWithMap("mentor_blocker_closed",null)
    }
}
