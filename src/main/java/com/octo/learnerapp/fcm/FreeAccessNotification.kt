package com.octo.learnerapp.fcm

import android.content.Intent
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeActivity

/**
 * Free access is open (init_free_access): unlocking goes to the home screen, as the notification's
 * unlock button does.
 */
class FreeAccessNotification : FullScreenNotification(R.string.push_unlock, R.string.push_later) {

    override fun openIntent(): Intent = Intent(this, HomeActivity::class.java)
}
