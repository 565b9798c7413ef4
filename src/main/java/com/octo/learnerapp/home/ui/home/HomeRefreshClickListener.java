/*
 * Remembers an item holder and the position it was given when built, then passes that same
 * position to the holder's handleItemClick on every tap.
 */
package com.octo.learnerapp.home.ui.home;

import android.view.View;

final class HomeRefreshClickListener implements View.OnClickListener {
    final HomeFragment.HomeAdapter.ItemHolder holder;
    final int position;

    HomeRefreshClickListener(HomeFragment.HomeAdapter.ItemHolder itemHolder, int i) {
        this.holder = itemHolder;
        this.position = i;
    }

    public final void onClick(View view) {
        this.holder.handleItemClick(this.position);
    }
}
