/*
 * Labels the newest chat event "It was " plus the current text, then refreshes the list, bubble,
 * recognized text and chat.
 */
package com.octo.learnerapp.fragments

class TimeAnswerRunnable(
    private val chatFragment: ChatFragment.TimeAnswerCallback
) : Runnable {

    override fun run() {
        try {
            val f = chatFragment.fragment
            val events = f.events
            // An empty list throws here, and the catch returns without changes.
            val last = events[events.size - 1]
            last.setQuestion("It was " + f.getCurrentText())

            f.notifyEventsChanged()
            f.setCurrentBubble(f.getAnswerText())
            f.setRecognizedText(f.getLessonStatus())
            f.refreshChat(false)
        } catch (e: Exception) {
            return
        }
    }
}
