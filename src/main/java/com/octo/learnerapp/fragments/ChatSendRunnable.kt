/*
 * Shows the sub-flow's text now and posts its follow-up task SHORT milliseconds later, so the
 * response comes a beat after the words.
 */
package com.octo.learnerapp.fragments

import com.octo.learnerapp.model.SubFlow

/** A text bubble once its typing pause is over: its words, then its response (ChatSendTask). */
class ChatSendRunnable(@JvmField val chatFragment: ChatFragment, @JvmField val subFlow: SubFlow) : Runnable {
    override fun run() {
        chatFragment.showText(subFlow)
        chatFragment.handler.postDelayed(ChatSendTask(this), ChatFragment.SHORT)
    }
}
