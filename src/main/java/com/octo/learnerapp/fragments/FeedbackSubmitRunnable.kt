/*
 * Queues the submit task on the fragment's handler, passing this runnable so the task reads the
 * fragment and the response from it.
 */
package com.octo.learnerapp.fragments

import com.octo.learnerapp.model.SubFlow

/** The feedback on an answer is done: the lesson goes on (FeedbackSubmitTask). */
class FeedbackSubmitRunnable(@JvmField val chatFragment: ChatFragment, @JvmField val response: SubFlow) : Runnable {
    override fun run() {
        chatFragment.handler.post(FeedbackSubmitTask(this))
    }
}
