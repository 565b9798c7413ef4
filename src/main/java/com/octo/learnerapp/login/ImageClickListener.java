/*
 * When an onboarding image is tapped, looks up the item at the position captured at build time in
 * the adapter's list. It then passes that item's video and title to the adapter's
 * OnVideoSelectedListener.
 */
package com.octo.learnerapp.login;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final OnboardingPagerAdapter adapter;
    final int position;

    ImageClickListener(OnboardingPagerAdapter onboardingPagerAdapter, int i) {
        this.adapter = onboardingPagerAdapter;
        this.position = i;
    }

    public void onClick(View view) {
        this.adapter.listener.onVideoSelected(this.adapter.items.get(this.position).getVideo(), this.adapter.items.get(this.position).getTitle());
    }
}
