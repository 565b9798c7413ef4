/*
 * One auto-scroll tick for the blocker page pager. The activity's page counter wraps to 0 once it
 * reaches the page count; the pager then smoothly shows that page and the counter moves one ahead.
 * With 3 pages, counter 3 resets to 0, page 0 shows, and the counter becomes 1.
 */
package com.octo.learnerapp.home.ui.dashboard;

import androidx.viewpager.widget.ViewPager;

import com.octo.learnerapp.ViewIds;

final class BlockerAutoScrollTask implements Runnable {
    final BlockerPageActivity.AutoScrollCallback owner;

    BlockerAutoScrollTask(BlockerPageActivity.AutoScrollCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.activity.getCurrentPage() == owner.activity.getPageCount()) {
            owner.activity.setCurrentPage(0);
        }
        ViewPager pager = (ViewPager) owner.activity.findViewById(ViewIds.viewPager);
        int animatedValue = owner.activity.getCurrentPage();
        owner.activity.setCurrentPage(animatedValue + 1);
        pager.setCurrentItem(animatedValue, true);
    }
}
