/*
 * Blanks the question of the newest practice entry, then refreshes the list and finishes speech
 * recognition, in that order.
 */
package com.octo.learnerapp.practice

import com.octo.learnerapp.model.EventModel

internal class LastQuestionClearer (private val fragment: PracticeFragment.PracticeStepTask): Runnable {
    override fun run() {
        try {
            // Blank out the question of the last practice entry
            val index = PracticeFragment.getPracticeArray(fragment.fragment).size - 1
            (PracticeFragment.getPracticeArray(fragment.fragment)[index] as EventModel).question = ""
            PracticeFragment.refreshPracticeList(fragment.fragment)
            PracticeFragment.finishRecognition(fragment.fragment)
        } catch (e2: Exception) {
        }
    }
}
