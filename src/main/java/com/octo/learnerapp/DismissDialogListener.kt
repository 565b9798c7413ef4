/*
 * Click listener whose only action is to dismiss the dialog it holds.
 */
package com.octo.learnerapp

import android.app.AlertDialog
import android.view.View

internal class DismissDialogListener(
    val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
