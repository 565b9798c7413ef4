/*
 * Turns the newest chat event into a type-0 entry carrying the owner's question, refreshes the
 * event list, then schedules PermissionCheckRunnable after 500 ms.
 */
package com.octo.learnerapp.fragments

import com.octo.learnerapp.model.EventModel

class AddQuestionRunnable(@JvmField val task: AnimatedEventTask) : Runnable {
    override fun run() {
        // Both writes index size - 1, so an empty list throws here, and the catch then skips the
        // refresh and the follow-up.
        try {
            (task.owner.chatFragment.englishLanguageArr[task.owner.chatFragment.englishLanguageArr.size - 1] as EventModel).type = 0
            (task.owner.chatFragment.englishLanguageArr[task.owner.chatFragment.englishLanguageArr.size - 1] as EventModel).question = task.owner.question
            task.owner.chatFragment.notifyEventsChanged()
            task.owner.chatFragment.handler.postDelayed(PermissionCheckRunnable(this), 500)
        }catch (e:Exception){
        }
    }
}
