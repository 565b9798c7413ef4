/*
 * Cancels the clicked dialog, then writes false under the key "version" in Paper's default book.
 */
package com.octo.learnerapp.home.ui.home

import android.content.DialogInterface
import io.paperdb.Paper

object VersionDismissListener : DialogInterface.OnClickListener {
    override fun onClick (dialogInterface :DialogInterface?, which :Int) {
        dialogInterface!!.cancel()
        Paper.book().write("version", false)
    }
}
