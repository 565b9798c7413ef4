/*
 * One auto-scroll tick for the dashboard carousel of a CarouselViewHolder. The fragment's carousel
 * page counter wraps to 0 at the carousel count, the pager scrolls smoothly to the counter's
 * value, and the counter moves one ahead. With 4 items, counter 4 resets to 0, page 0 shows, and
 * the counter becomes 1.
 */
package com.octo.learnerapp.home.ui.dashboard;

import androidx.viewpager.widget.ViewPager;

final class DashboardAutoScrollTask implements Runnable {
    final DashboardFragment.DashboardAdapter.CarouselViewHolder owner;

    DashboardAutoScrollTask(DashboardFragment.DashboardAdapter.CarouselViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.adapter.fragment.getCarouselPage() == owner.adapter.fragment.getCarouselCount()) {
            owner.adapter.fragment.setCarouselPage(0);
        }
        ViewPager pager = owner.getViewPager();
        int animatedValue = owner.adapter.fragment.getCarouselPage();
        owner.adapter.fragment.setCarouselPage(animatedValue + 1);
        pager.setCurrentItem(animatedValue, true);
    }
}
