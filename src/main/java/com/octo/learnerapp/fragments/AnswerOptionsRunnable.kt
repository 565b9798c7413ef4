/*
 * When run, posts AnswerOptionsTask on the chat's main-thread handler, handing it this runnable,
 * which holds the fragment and the prompt bubble for the task to read.
 */
package com.octo.learnerapp.fragments

import com.octo.learnerapp.model.SubFlow

/** A prompt bubble's two answers, at the bottom of the chat (AnswerOptionsTask). */
class AnswerOptionsRunnable(@JvmField val chatFragment: ChatFragment, @JvmField val response: SubFlow) : Runnable {
    override fun run() {
        chatFragment.handler.post(AnswerOptionsTask(this))
    }
}
