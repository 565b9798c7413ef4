package com.octo.learnerapp.referral

import android.app.AlertDialog
import android.view.View

import com.octo.learnerapp.utility.LearnerAnalytics

/**
 * @param [builder] This is the permission dialog
 *
 * @constructor It is an OnClickListener to cancel the permission dialog
 *
 */
class DismissClickListener(private val builder: AlertDialog) : View.OnClickListener {
    /**
     * Logs the refusal before closing the permission dialog, without requesting anything.
     */
    override fun onClick(v: View?) {
        LearnerAnalytics.instance.trackEventWithContext("click_no", "referral_permissions");
        builder.dismiss()
    }
}
