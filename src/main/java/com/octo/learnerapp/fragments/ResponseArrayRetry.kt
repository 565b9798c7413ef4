/*
 * Queues the response task on the fragment's handler with this runnable, so the task sees the same
 * response sub-flow again.
 */
package com.octo.learnerapp.fragments

import com.octo.learnerapp.model.SubFlow

/** A wrong choice, not the last try: the options again (ResponseTask). */
class ResponseArrayRetry(@JvmField val chatFragment: ChatFragment, @JvmField val response: SubFlow) : Runnable {
    override fun run() {
        chatFragment.handler.post(ResponseTask(this))
    }
}
