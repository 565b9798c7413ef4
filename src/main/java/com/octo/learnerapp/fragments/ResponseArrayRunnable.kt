/*
 * Queues the response-array task on the fragment's handler; the task reads the fragment and the
 * response from this runnable.
 */
package com.octo.learnerapp.fragments

import com.octo.learnerapp.model.SubFlow

/** A choice bubble's options (ResponseArrayTask). */
class ResponseArrayRunnable(@JvmField val chatFragment: ChatFragment, @JvmField val response: SubFlow) : Runnable {
    override fun run() {
        chatFragment.handler.post(ResponseArrayTask(this))
    }
}
