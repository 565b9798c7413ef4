/*
 * Sets the question of the chat fragment's last language entry to "add", runs its pending step,
 * then shows the placeholder layout. Any exception is dropped, such as one from an empty list or a
 * detached view.
 */
package com.octo.learnerapp.fragments

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.octo.learnerapp.ViewIds

class ShowPlaceholderRunnable(val parent: DelayedEventPoster) : Runnable {
    override fun run() {
        try {
            val parentChatFragment = parent.parent.owner.chatFragment
            parentChatFragment.englishLanguageArr[parentChatFragment.englishLanguageArr.size - 1].question =
                "add"
            parentChatFragment.runPendingM8()
            parentChatFragment.requireView().findViewById<ConstraintLayout>(ViewIds.placeholderConstraint)!!.visibility = View.VISIBLE

        } catch (e: Exception) {

        }
    }
}
