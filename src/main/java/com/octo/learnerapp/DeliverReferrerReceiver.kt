/*
 * Reads the "referrer" string extra from a received broadcast and, when it is present and
 * non-empty, records it under "New_Installs" through the analytics helper; any exception is
 * swallowed.
 */
package com.octo.learnerapp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.octo.learnerapp.utility.LearnerAnalytics

class DeliverReferrerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            val bundle: String? = intent.getStringExtra("referrer")
            if (bundle == ""){
                return
            }
            bundle?.let { LearnerAnalytics.getInstance().trackNumberTextNoMixpanel("",it,"New_Installs") }

        }catch (e : Exception){

        }
    }

}
