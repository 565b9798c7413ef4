/*
 * Forwards a click at a fixed position in an EmojiItemAdapter. It first reports a true state
 * change to the adapter's listener, then runs the adapter's item-click handling with the clicked
 * view.
 */
package com.octo.learnerapp.feedback;

import android.view.View;

final class FeedbackItemClickListener implements View.OnClickListener {
    final EmojiItemAdapter owner;
    final int position;

    FeedbackItemClickListener(EmojiItemAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        EmojiItemAdapter.getClickListener(owner).onStateChanged(true, position);
        EmojiItemAdapter.onItemClick(owner, view, position);
    }
}
