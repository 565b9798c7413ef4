/*
 * Forwards a click on a pinned-section row to the owner's item listener with the holder's adapter
 * position, read at click time so it follows later moves; it does nothing when no listener is set.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

import us.zoom.androidlib.widget.pinnedsectionrecyclerview.PinnedSectionViewHolder;

class PinnedItemClickListener implements View.OnClickListener {
    final ScoreProvider owner;
    final PinnedSectionViewHolder holder;

    PinnedItemClickListener(ScoreProvider owner, PinnedSectionViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(v, holder.getAdapterPosition());
        }
    }
}
