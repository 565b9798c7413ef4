/*
 * When run, waits ChatFragment.SHORT (500 ms) before ChatRefreshTask, so the bubble stays on
 * screen a moment before the chat moves on.
 */
package com.octo.learnerapp.fragments

/** A bubble that asks nothing: the lesson goes on once it has been read (ChatRefreshTask). */
class AutoReplyScheduler(@JvmField val chatFragment: ChatFragment) : Runnable {
    override fun run() {
        chatFragment.handler.postDelayed(ChatRefreshTask(this), ChatFragment.SHORT)
    }
}
