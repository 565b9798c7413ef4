/*
 * Adds the try-again bubble at once. After a SHORT delay it posts the resend task, which receives
 * this runnable and so keeps the same fragment and sub-flow.
 */
package com.octo.learnerapp.fragments

import com.octo.learnerapp.R
import com.octo.learnerapp.model.SubFlow

/** A wrong spoken answer, not the last try: the mentor asks again (ChatResendTask). */
class ChatResendRunnable(@JvmField val chatFragment: ChatFragment, @JvmField val subFlow: SubFlow) : Runnable {
    override fun run() {
        chatFragment.appendBubble(chatFragment.getString(R.string.chat_try_again))
        chatFragment.handler.postDelayed(ChatResendTask(this), ChatFragment.SHORT)
    }
}
