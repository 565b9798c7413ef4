/*
 * Singleton long-click handler that always returns false, leaving the long press unconsumed.
 */
package com.octo.learnerapp.fragments;

import android.view.View;

final class NoOpLongClickListener implements View.OnLongClickListener {
    public static final NoOpLongClickListener INSTANCE = new NoOpLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
