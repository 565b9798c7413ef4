/*
 * Forwards a long press on a pinned-section row to the owning adapter's item long-click listener,
 * passing the row's view and its current adapter position. The press is reported as unhandled when
 * no listener is set.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import us.zoom.androidlib.widget.pinnedsectionrecyclerview.PinnedSectionRecyclerAdapter;
import us.zoom.androidlib.widget.pinnedsectionrecyclerview.PinnedSectionViewHolder;

class PinnedLongClickListener implements View.OnLongClickListener {
  final PinnedSectionAdapter owner;
  
  final PinnedSectionViewHolder holder;
  
  PinnedLongClickListener(PinnedSectionAdapter owner, PinnedSectionViewHolder holder) {
    this.owner = owner;
    this.holder = holder;
  }
  
  @Override
  public boolean onLongClick(View view) {
    boolean handled;
    if (this.owner.onItemLongClickListener != null) {
      PinnedSectionRecyclerAdapter.OnItemLongClickListener listener = this.owner.onItemLongClickListener;
      RecyclerView.ViewHolder viewHolder = this.holder;
      // The position is read at press time, so it reflects moves since binding, and it can be
      // RecyclerView.NO_POSITION during pending updates.
      handled = listener.onItemLongClick(viewHolder.itemView, viewHolder.getAdapterPosition());
    } else {
      handled = false;
    } 
    return handled;
  }
}
