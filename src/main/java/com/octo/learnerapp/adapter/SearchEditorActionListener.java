/*
 * When the keyboard's done action fires, sends true to the adapter's listener and returns true to
 * consume it; any other action returns false and keeps its default handling.
 */
package com.octo.learnerapp.adapter;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final PlaceholderAdapter owner;
    SearchEditorActionListener(PlaceholderAdapter adapter) {
        super();
        this.owner = adapter;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        // 6 is the IME "done" action
        if (actionId == 6) {
            this.owner.getListener().onBooleanValue(true);
            handled = true;
        }
        return handled;
    }
}
