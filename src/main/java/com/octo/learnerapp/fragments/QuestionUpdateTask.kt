/*
 * Sets the question on the event just after the given position, then runs the fragment's pending
 * step, sets its recognized text from the lesson status and refreshes answers. Any exception, such
 * as no event at position + 1 or a failed cast, silently skips the remaining steps.
 */
package com.octo.learnerapp.fragments

import com.octo.learnerapp.model.EventModel

internal class QuestionUpdateTask(
    private val holder: ChatFragment.ChatAdapter.PlaceholderHolder,
    private val question: String,
    private val position: Int
) : Runnable {
    override fun run() {
        try {
            val emptyEvent = ChatFragment.getEventList(holder.chatAdapter.chatFragment).get(position + 1)
            (emptyEvent as EventModel).question = question

            ChatFragment.runPendingM8(holder.chatAdapter.chatFragment)
            ChatFragment.setRecognizedText(holder.chatAdapter.chatFragment, ChatFragment.getLessonStatus(holder.chatAdapter.chatFragment))
            ChatFragment.refreshAnswers(holder.chatAdapter.chatFragment, false)
        } catch (e: Exception) {
        }
    }
}
