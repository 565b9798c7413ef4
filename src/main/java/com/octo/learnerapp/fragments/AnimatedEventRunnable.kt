/*
 * When run, hops onto the chat's main-thread handler with AnimatedEventTask, handing it this
 * runnable, which holds the fragment and the question text.
 */
package com.octo.learnerapp.fragments

/** A practice question asked in the chat: the mentor types it (AnimatedEventTask). */
class AnimatedEventRunnable(@JvmField val chatFragment: ChatFragment, @JvmField val question: String) : Runnable {
    override fun run() {
        chatFragment.handler.post(AnimatedEventTask(this))
    }
}
