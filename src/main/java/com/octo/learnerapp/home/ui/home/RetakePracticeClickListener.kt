/*
 * Handles a retake-practice click on a card. It records a "click_retake_practice_class" event,
 * then opens the activity with the two shared IntRefs and the percentage score of the Activity at
 * this position.
 */
package com.octo.learnerapp.home.ui.home

import android.view.View
import com.octo.learnerapp.model.Activity
import com.octo.learnerapp.utility.LearnerAnalytics
import kotlin.jvm.internal.Ref

class RetakePracticeClickListener(private val holder: HomeFragment.ActivityAdapter.CardHolder,private val enabled: Ref.BooleanRef,private val first: Ref.IntRef,private val second: Ref.IntRef,private val position: Int): View.OnClickListener {
        override fun onClick(v: View?) {
            if (enabled.element) {
                return
            }
            // Tracking happens only after the flag check, so blocked clicks send no event.
            LearnerAnalytics.instance.trackEventWithMap("click_retake_practice_class",null)
            // The item at position must be an Activity, or the cast throws.
            holder.`openActivity`(first.element, second.element, (holder.`outer`.`slotsList`()[position] as Activity).`percentage_score`)
        }

}
