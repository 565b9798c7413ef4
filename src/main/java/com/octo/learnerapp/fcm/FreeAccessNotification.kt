/*
 * Uses the unlock and later labels, and its open button starts LoadingFreeAccess with no extras;
 * the title, body and image come from the base class.
 */
package com.octo.learnerapp.fcm

import android.content.Intent
import com.octo.learnerapp.R
import com.octo.learnerapp.loading_screens.LoadingFreeAccess

/**
 * Free access is offered (init_free_access): unlocking starts it (LoadingFreeAccess, which then goes
 * to the home screen).
 */
class FreeAccessNotification : FullScreenNotification(R.string.push_unlock, R.string.push_later) {

    override fun openIntent(): Intent = Intent(this, LoadingFreeAccess::class.java)
}
