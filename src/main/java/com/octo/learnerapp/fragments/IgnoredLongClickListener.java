/*
 * Shared long-click handler returning false, so long presses are never consumed by it.
 */
package com.octo.learnerapp.fragments;

import android.view.View;

final class IgnoredLongClickListener implements View.OnLongClickListener {
    public static final IgnoredLongClickListener INSTANCE = new IgnoredLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
