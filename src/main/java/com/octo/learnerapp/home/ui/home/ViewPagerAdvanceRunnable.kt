/*
 * Advances the fragment's ViewPager by one page each time it runs, with smooth scrolling, and
 * wraps back to the first page after the last.
 */
package com.octo.learnerapp.home.ui.home

import androidx.viewpager.widget.ViewPager
import com.octo.learnerapp.ViewIds

class ViewPagerAdvanceRunnable(private val host: HomeFragment.PagerHost) : Runnable {
        override fun run() {
            // When the index reaches count it resets to 0. With a count of 3, the pages shown are
            // 0, 1, 2, 0, and so on.
            if (host.`index`.element == host.`count`.element) {
                host.`index`.element = 0
            }
            if (host.`outer`.view?.findViewById<ViewPager>(ViewIds.viewPager) != null)
                // The post-increment shows the current index, then advances it for the next run.
                // If the view is gone, nothing moves and the index stays the same.
                host.`outer`.view!!.findViewById<ViewPager>(ViewIds.viewPager).setCurrentItem(host.`index`.element++, true)
        }
}
