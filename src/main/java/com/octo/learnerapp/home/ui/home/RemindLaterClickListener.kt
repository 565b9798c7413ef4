/*
 * Records a "remind_me_later" event and then dismisses the dialog if it is showing.
 */
package com.octo.learnerapp.home.ui.home

import android.app.AlertDialog
import android.view.View
import com.octo.learnerapp.utility.LearnerAnalytics

class RemindLaterClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The event is sent even when the dialog is no longer showing.
        LearnerAnalytics.instance.trackEventWithMap("remind_me_later",null)
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
