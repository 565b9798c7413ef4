/*
 * Only hops onto the fragment's handler: the feedback task is queued there with this runnable,
 * which carries the response sub-flow.
 */
package com.octo.learnerapp.fragments

import com.octo.learnerapp.model.SubFlow

/** A wrong answer: the answers the learner could give, as a card (FeedbackEventTask). */
class FeedbackRunnable(@JvmField val chatFragment: ChatFragment, @JvmField val response: SubFlow) : Runnable {
    override fun run() {
        chatFragment.handler.post(FeedbackEventTask(this))
    }
}
