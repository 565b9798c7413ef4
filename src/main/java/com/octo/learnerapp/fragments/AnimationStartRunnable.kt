/*
 * Turns the newest chat event into an animated question with the current id and URL, appends an
 * empty type 5 answer event and refreshes the list. After 1500 ms it hands off to
 * TypeAnswerRunnable to fill in that answer.
 */
package com.octo.learnerapp.fragments

import com.octo.learnerapp.model.EventModel

class AnimationStartRunnable(
    val chatFragment: ChatFragment.AnswerAnimationCallback
) : Runnable {

    override fun run() {
        try {
            val f = chatFragment.fragment
            val events = f.events
            // An empty list gives an index of -1, and the catch then ends the run silently.
            val idx = events.size - 1
            events[idx].type = 0
            events[idx].question = f.getQuestionId()
            events[idx].isAnimation = true
            events[idx].url = f.getQuestionUrl()

            val after = EventModel()
            after.type = 5
            after.correctAnswer = ""

            events[idx].isAnimation = true
            events.add(after)
            f.notifyEventsChanged()

            val handler = TypeAnswerRunnable(this)
            f.handler.postDelayed(handler, 1500L)
        } catch (e: Exception) {
            // nothing
        }
    }
}
