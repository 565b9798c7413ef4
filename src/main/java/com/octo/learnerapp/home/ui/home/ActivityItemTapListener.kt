/*
 * Forwards a tap on a list item to the holder's onItemClicked with the position fixed at
 * construction; while the shared flag is true, the tap is ignored.
 */
package com.octo.learnerapp.home.ui.home

import android.view.View
import kotlin.jvm.internal.Ref

class ActivityItemTapListener(private val adapter: HomeFragment.ActivityAdapter.ItemHolder,private val enabled: Ref.BooleanRef,private val position: Int): View.OnClickListener {
        override fun onClick(v: View?) {
            if (enabled.element) {
                return
            }
            adapter.`onItemClicked`(position)
        }

}
