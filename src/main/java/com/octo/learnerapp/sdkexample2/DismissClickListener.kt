/*
 * Logs a dismiss_dialog analytics event, then closes the dialog it was built with; showMuteDialog
 * uses it for the close button.
 */
package com.octo.learnerapp.sdkexample2

import android.app.AlertDialog
import android.view.View
import com.octo.learnerapp.utility.LearnerAnalytics

internal class DismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        LearnerAnalytics.instance.trackEventWithMap("dismiss_dialog",null)
        dialog.dismiss()
    }

}
