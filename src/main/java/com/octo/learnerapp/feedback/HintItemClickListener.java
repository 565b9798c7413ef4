/*
 * Bound to one position of an EmojiSimpleAdapter. A click first reports state true for that
 * position to the adapter's listener, then passes the view and position to the adapter's
 * item-click handler.
 */
package com.octo.learnerapp.feedback;

import android.view.View;

final class HintItemClickListener implements View.OnClickListener {
    final EmojiSimpleAdapter owner;
    final int position;

    HintItemClickListener(EmojiSimpleAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        EmojiSimpleAdapter.getClickListener(owner).onStateChanged(true, position);
        EmojiSimpleAdapter.onItemClick(owner, view, position);
    }
}
