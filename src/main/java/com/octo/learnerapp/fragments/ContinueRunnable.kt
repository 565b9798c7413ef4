/*
 * Rewrites the newest chat event as an animated question and refreshes the list. If the continue
 * container is found in the fragment's view, it hides that container, sets the next question
 * number and advances the step. When isCalibrated() holds, it also shows the mic tooltip and
 * clears the pending-tooltip flag.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds

class ContinueRunnable(
    val chatFragment: ChatFragment.ContinueCallback
) : Runnable {

    override fun run() {
        try {
            val f = chatFragment.fragment
            val events = f.events
            val idx = events.size - 1
            events[idx].type = 0
            events[idx].question = f.getQuestionId()
            events[idx].isAnimation = true
            events[idx].url = f.getQuestionUrl()

            f.notifyEventsChanged()

            // requireView throws once the fragment has no view, and the catch then drops every
            // remaining change.
            val group: ViewGroup? = f.requireView().findViewById(ViewIds.continueConstraint)
            if (group != null) {
                group.visibility = View.GONE
                // The number comes from the wrong count, so 2 wrong answers set it to 3.
                f.setQuestionNumber2(f.getWrongCount() + 1)
                f.advanceStep2()

                if (f.isCalibrated()) {
                    val tip: TextView = f.requireView().findViewById(ViewIds.tooltipText)
                    tip.text = f.getResources().getString(R.string.mic_text_english)
                    f.showTooltip()
                    f.setMicTooltipPending(false)
                }
            }
        } catch (e: Exception) {
            // nothing
        }
    }
}
