/*
 * Smoothly scrolls the holder's RecyclerView to the index held in the shared IntRef. The index is
 * read when the runnable runs, and any failure is ignored.
 */
package com.octo.learnerapp.home.ui.home

import kotlin.jvm.internal.Ref

class ScrollToPositionRunnable(private val adapter: HomeFragment.ActivityAdapter.ItemHolder,private val scrollIndex: Ref.IntRef): Runnable {
        override fun run() {
            try {
                adapter.`recyclerView`.smoothScrollToPosition(scrollIndex.element)
            } catch (e: Exception) {
            }
        }

}
