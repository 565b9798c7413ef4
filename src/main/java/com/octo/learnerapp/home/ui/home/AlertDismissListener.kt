package com.octo.learnerapp.home.ui.home

import android.app.AlertDialog
import android.view.View

/**
 * Dismisses the given AlertDialog each time the view it is attached to is clicked.
 */
class AlertDismissListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
