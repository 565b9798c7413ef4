/*
 * Adds a Context extension that shows a toast, long unless told otherwise.
 */
package com.octo.learnerapp.app_update

import android.content.Context
import android.widget.Toast

fun Context.showToast(text:String, duration:Int = Toast.LENGTH_LONG){
    Toast.makeText(this, text, duration).show()
}
