/*
 * Copies answer_hindi from the owner's response body onto the last event, runs the fragment's
 * pending step, then posts a DelayedEventPoster two seconds later. An empty event list makes the
 * index -1 and throws, so nothing after it runs.
 */
package com.octo.learnerapp.fragments

import com.octo.learnerapp.model.EventModel

internal class ResponseUpdateTask(
    @JvmField val owner: ChatAnswerCallback
) : Runnable {
    override fun run() {
        try {
            val eventModel =
                ChatFragment.getEventList(owner.chatFragment)[ChatFragment.getEventList(owner.chatFragment).size - 1]
            (eventModel as EventModel).question =
                owner.response.body()!!.Res.answer_hindi

            ChatFragment.runPendingM8(owner.chatFragment)

            ChatFragment.getHandler(owner.chatFragment).postDelayed(
                DelayedEventPoster(this),
                2000
            )
        } catch (e: Exception) {
        }
    }
}
