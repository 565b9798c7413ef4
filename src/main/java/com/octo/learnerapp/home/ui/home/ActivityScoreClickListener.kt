/*
 * Opens an activity from a card click, using the holder's openActivity and the percentage score of
 * the Activity at this position.
 */
package com.octo.learnerapp.home.ui.home

import android.view.View
import com.octo.learnerapp.model.Activity
import kotlin.jvm.internal.Ref

class ActivityScoreClickListener(private val holder: HomeFragment.ActivityAdapter.CardHolder,private val enabled: Ref.BooleanRef,private val first: Ref.IntRef,private val second: Ref.IntRef,private val position: Int): View.OnClickListener {
        override fun onClick(v: View?) {
            if (enabled.element) {
                return
            }
            // The two IntRefs are read at click time, so later changes to them are seen. The slot
            // at position must be an Activity, or the cast throws.
            holder.`openActivity`(first.element, second.element, (holder.`outer`.`slotsList`()[position] as Activity).`percentage_score`)
        }
}
