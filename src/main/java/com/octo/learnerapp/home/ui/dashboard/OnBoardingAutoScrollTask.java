/*
 * Advances the BlockerPageActivity pager by one auto-scroll step. A page counter equal to the page
 * count is reset to 0, the pager smoothly shows the counter's page, and then the counter goes up
 * by one. With 5 pages, counter 5 becomes 0, page 0 shows, and the counter ends at 1.
 */
package com.octo.learnerapp.home.ui.dashboard;

import androidx.viewpager.widget.ViewPager;

import com.octo.learnerapp.ViewIds;

final class OnBoardingAutoScrollTask implements Runnable {
    final BlockerPageActivity.AutoScrollCallback owner;

    OnBoardingAutoScrollTask(BlockerPageActivity.AutoScrollCallback owner) {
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
