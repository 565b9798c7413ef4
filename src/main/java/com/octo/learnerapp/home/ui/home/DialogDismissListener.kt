/*
 * Dismisses the given Dialog each time the attached view is clicked.
 */
package com.octo.learnerapp.home.ui.home

import android.app.Dialog
import android.view.View

class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
