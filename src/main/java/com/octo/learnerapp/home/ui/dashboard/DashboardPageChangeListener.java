/*
 * Keeps the dashboard fragment's carousel page counter in step with manual swipes. Each selected
 * page position is written back, so the next auto-scroll tick starts from the selected page; the
 * scroll callbacks do nothing.
 */
package com.octo.learnerapp.home.ui.dashboard;

import androidx.viewpager.widget.ViewPager;

public final class DashboardPageChangeListener implements ViewPager.OnPageChangeListener {
    final DashboardFragment.DashboardAdapter.CarouselViewHolder owner;

    DashboardPageChangeListener(DashboardFragment.DashboardAdapter.CarouselViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int p0, float p1, int p2) {
    }

    @Override
    public void onPageSelected(int position) {
        owner.adapter.fragment.setCarouselPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int p0) {
    }
}
