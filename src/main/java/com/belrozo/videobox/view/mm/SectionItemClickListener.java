/*
 * Click handler for a pinned-section row that reports the holder's item view and adapter position
 * to the adapter's clickListener, if one is set.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

import us.zoom.androidlib.widget.pinnedsectionrecyclerview.SectionViewHolder;

class SectionItemClickListener implements View.OnClickListener {
    final PinnedSectionAdapter adapter;
    final SectionViewHolder holder;

    SectionItemClickListener(PinnedSectionAdapter adapter, SectionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View v) {
        if (this.adapter.clickListener != null) {
            // getAdapterPosition is read when the click happens, so the position reflects any
            // inserts or moves made since binding.
            this.adapter.clickListener.onItemClick(this.holder.itemView, this.holder.getAdapterPosition());
        }
    }
}
