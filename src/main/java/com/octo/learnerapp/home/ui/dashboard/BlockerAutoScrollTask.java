package com.octo.learnerapp.home.ui.dashboard;

import androidx.viewpager.widget.ViewPager;

import com.octo.learnerapp.ViewIds;

/**
 * Advances the blocker carousel one page each run, wrapping to 0.
 */
final class BlockerAutoScrollTask implements Runnable {
    final BlockerPageActivity$AutoScrollCallback owner;

    BlockerAutoScrollTask(BlockerPageActivity$AutoScrollCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Resets once the counter reaches the count, so with 3 pages items 0,1,2 repeat.
        if (BlockerPageActivity.getCurrentPage(owner.activity) == BlockerPageActivity.getCarouselCount(owner.activity)) {
            BlockerPageActivity.setCurrentPage(owner.activity, 0);
        }
        ViewPager pager = (ViewPager) owner.activity.findCachedViewById(ViewIds.viewPager);
        int animatedValue = BlockerPageActivity.getCurrentPage(owner.activity);
        // Stores the next index before scrolling to the current one.
        BlockerPageActivity.setCurrentPage(owner.activity, animatedValue + 1);
        pager.setCurrentItem(animatedValue, true);
    }
}
