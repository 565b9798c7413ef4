/*
 * Forwards each page the pager settles on to BlockerPageActivity.setCurrentPage; scroll progress
 * and scroll state changes are ignored, so only a finished selection, from a swipe or from code,
 * moves the counter.
 */
package com.octo.learnerapp.home.ui.dashboard;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the blocker screen's page counter in step with manual swipes so auto scroll continues from
 * there.
 */
public final class BlockerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BlockerPageActivity activity;

    BlockerPageChangeListener(BlockerPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int p0, float p1, int p2) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.setCurrentPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int p0) {
    }
}
