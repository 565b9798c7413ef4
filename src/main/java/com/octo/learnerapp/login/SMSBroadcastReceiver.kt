/*
 * Handles SMS Retriever broadcasts and passes a one-time code or a timeout to a registered
 * SmsListener. Other actions and intents without extras are ignored. Messages that arrive before
 * setListener is called are dropped, and any exception is caught and ignored.
 */
package com.octo.learnerapp.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SMSBroadcastReceiver(): BroadcastReceiver() {

    private var listener: SmsListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        try {
            if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) {
                return
            }

            val extras = intent.extras ?: return

            // Only SUCCESS and TIMEOUT are handled; other status codes do nothing.
            when ((extras[SmsRetriever.EXTRA_STATUS] as Status).statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                    // Extract the one-time code from the message and pass it to the listener

                    message.let {
                        // Removes a fixed prefix and keeps the first space-separated token. For
                        // example, a message of that prefix followed by "482913 is valid" yields
                        // "482913".
                        listener?.onCodeReceived(
                                it.replace("<#> Hi, Your Acme verification code is ", "").split(" ")[0])
                    }



                }
                CommonStatusCodes.TIMEOUT -> {
                    listener!!.onTimeout()
                }
            }
        }catch (e:Exception){}
    }

    fun setListener(receiver: SMSBroadcastReceiver.SmsListener){
        listener = receiver
    }


    interface SmsListener{
        fun onCodeReceived(code: String)
        fun onTimeout()
    }
}
