/*
 * Defers the schedule task to the fragment's handler, so it runs after the current message has
 * finished.
 */
package com.octo.learnerapp.fragments

/** A spoken answer heard: its feedback follows (ChatScheduleTask, ChatStartTask). */
class ChatStepScheduler(@JvmField val chatFragment: ChatFragment) : Runnable {
    override fun run() {
        chatFragment.handler.post(ChatScheduleTask(this))
    }
}
