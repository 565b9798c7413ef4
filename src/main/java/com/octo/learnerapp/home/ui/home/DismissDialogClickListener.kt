/*
 * Dismisses the given AlertDialog on click, but only if it is showing at that moment.
 */
package com.octo.learnerapp.home.ui.home

import android.app.AlertDialog
import android.view.View

class DismissDialogClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
