/*
 * Follows AnimationStartRunnable by making the newest event type 5 with the last feedback as its
 * answer, then advances the step and refreshes the list. It then reloads the lesson unless the
 * selected stage is 0, so a null stage still reloads.
 */
package com.octo.learnerapp.fragments

class TypeAnswerRunnable(private val parent: AnimationStartRunnable) : Runnable {

    override fun run() {
        try {
            val f = parent.chatFragment.fragment
            val events = f.events
            events[events.size - 1].type = 5
            events[events.size - 1].correctAnswer = f.getLastFeedback()
            f.advanceStep2()
            f.notifyEventsChanged()

            val stage = f.getSelectedStage()
            if (stage != null && stage == 0) return
            f.reloadLesson()
        } catch (e: Exception) {
            // nothing
        }
    }
}
