package com.octo.learnerapp.home.ui.dashboard;

import androidx.viewpager.widget.ViewPager;

import com.octo.learnerapp.ViewIds;

/**
 * Advances the onboarding carousel one page each run, wrapping to 0.
 */
final class OnBoardingAutoScrollTask implements Runnable {
    final OnBoardingScreen$AutoScrollCallback owner;

    OnBoardingAutoScrollTask(OnBoardingScreen$AutoScrollCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Resets once the counter reaches the count, so the last page is followed by page 0.
        if (OnBoardingScreen.getCurrentPage(owner.screen) == OnBoardingScreen.getCarouselCount(owner.screen)) {
            OnBoardingScreen.setCurrentPage(owner.screen, 0);
        }
        ViewPager pager = (ViewPager) owner.screen.findCachedViewById(ViewIds.viewPager);
        int animatedValue = OnBoardingScreen.getCurrentPage(owner.screen);
        OnBoardingScreen.setCurrentPage(owner.screen, animatedValue + 1);
        pager.setCurrentItem(animatedValue, true);
    }
}
