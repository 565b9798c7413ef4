/*
 * Sends a tap on a home item to the fragment's onSyncClicked through the holder's outer reference,
 * ignoring which view was tapped.
 */
package com.octo.learnerapp.home.ui.home;

import android.view.View;

final class HomeSyncClickListener implements View.OnClickListener {
    final HomeFragment.HomeAdapter.ItemHolder holder;

    HomeSyncClickListener(HomeFragment.HomeAdapter.ItemHolder itemHolder) {
        this.holder = itemHolder;
    }

    public final void onClick(View view) {
        this.holder.outer.onSyncClicked();
    }
}
