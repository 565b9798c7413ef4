/*
 * Finishes an mcq_multiple submit after its delay by writing the joined reply into the next event
 * and refreshing the list and chat.
 */
package com.octo.learnerapp.fragments

import kotlin.jvm.internal.Ref

class QuestionUpdateRunnable(
    private val parent: McqSubmitClickListener,
    private val questionText: Ref.ObjectRef<String>
) : Runnable {

    override fun run() {
        try {
            val f = parent.chatHolder.adapter.fragment
            val events = f.events
            // If no event follows the submitted one, this throws and the catch drops the update.
            events[parent.position + 1].setQuestion(questionText.element)
            f.notifyEventsChanged()
            f.setRecognizedText(f.getLessonStatus())
            f.refreshChat(false)
        } catch (e: Exception) {
            // nothing
        }
    }
}
