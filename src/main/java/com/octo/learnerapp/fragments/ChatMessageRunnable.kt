/*
 * Shows the sub-flow's video at once, then posts its follow-up task a PAUSE later on the
 * fragment's shared handler.
 */
package com.octo.learnerapp.fragments

import com.octo.learnerapp.model.SubFlow

/** A video bubble: the teacher's video in the chat, then its response (ChatMessageTask). */
class ChatMessageRunnable(@JvmField val chatFragment: ChatFragment, @JvmField val subFlow: SubFlow) : Runnable {
    override fun run() {
        chatFragment.showVideo(subFlow)
        // The task receives this runnable and reads both the fragment and the sub-flow from it.
        chatFragment.handler.postDelayed(ChatMessageTask(this), ChatFragment.PAUSE)
    }
}
