/*
 * Handles the keyboard's done action by sending true to the adapter's listener and consuming the
 * event; for every other action it returns false.
 */
package com.octo.learnerapp.adapter;

import android.view.KeyEvent;
import android.widget.TextView;

final class SubmitEditorActionListener implements TextView.OnEditorActionListener {
    final PlaceholderAdapter owner;
    SubmitEditorActionListener(PlaceholderAdapter adapter) {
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
