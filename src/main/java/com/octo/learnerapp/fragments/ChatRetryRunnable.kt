/*
 * Adds the speak-again bubble at once. After a SHORT delay it posts the send-retry task, handing
 * it this runnable so the retry stays on the same sub-flow.
 */
package com.octo.learnerapp.fragments

import com.octo.learnerapp.R
import com.octo.learnerapp.model.SubFlow

/** Nothing, a word or the question itself was heard: the learner is asked for a whole answer (ChatSendRetryTask). */
class ChatRetryRunnable(@JvmField val chatFragment: ChatFragment, @JvmField val subFlow: SubFlow) : Runnable {
    override fun run() {
        chatFragment.appendBubble(chatFragment.getString(R.string.chat_speak_again))
        chatFragment.handler.postDelayed(ChatSendRetryTask(this), ChatFragment.SHORT)
    }
}
