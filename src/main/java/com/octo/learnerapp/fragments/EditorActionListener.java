/*
 * Handles keyboard editor actions for one fixed adapter position; only IME_ACTION_DONE triggers
 * EventViewHolder.bindEntry with the holder and that position.
 */
package com.octo.learnerapp.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {
    final ChatFragment.ChatAdapter.EventViewHolder holder;

    final int position;

    EditorActionListener(ChatFragment.ChatAdapter.EventViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Reports the event consumed only for Done, so other actions such as Next keep their
        // default behaviour.
        boolean handled = false;
        if (i == EditorInfo.IME_ACTION_DONE) {
            ChatFragment.ChatAdapter.EventViewHolder.bindEntry(this.holder, this.position);
            handled = true;
        }

        return handled;
    }
}
