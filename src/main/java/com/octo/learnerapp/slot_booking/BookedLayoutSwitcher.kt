/*
 * When run, looks up three LinearLayouts through the activity reached from UnlockAnimationTask's
 * owner, shows flTeacherClassBooked and llSecondPart and hides llFirstPart. An exception at any
 * step stops the remaining steps and is caught with no action.
 */
package com.octo.learnerapp.slot_booking

import android.view.View
import android.widget.LinearLayout
import com.octo.learnerapp.ViewIds

internal class BookedLayoutSwitcher(private val owner: UnlockAnimationTask) :
    Runnable {
    override fun run() {
        try {
            owner.owner.activity.findViewById<LinearLayout>(ViewIds.flTeacherClassBooked).visibility =
                View.VISIBLE
            owner.owner.activity.findViewById<LinearLayout>(ViewIds.llFirstPart).visibility =
                View.GONE
            owner.owner.activity.findViewById<LinearLayout>(ViewIds.llSecondPart).visibility =
                View.VISIBLE
        } catch (e: Exception) {
        }
    }
}
