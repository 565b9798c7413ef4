/*
 * Forwards a tap on a home action row to the fragment's onActionClicked, reaching the fragment
 * through the holder's outer reference.
 */
package com.octo.learnerapp.home.ui.home;

import android.view.View;

final class HomeActionClickListener implements View.OnClickListener {
    final HomeFragment.HomeAdapter.ActionHolder holder;

    HomeActionClickListener(HomeFragment.HomeAdapter.ActionHolder actionHolder) {
        this.holder = actionHolder;
    }

    public final void onClick(View view) {
        this.holder.outer.onActionClicked();
    }
}
