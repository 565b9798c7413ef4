/*
 * Stand-in for the meeting SDK's pinned-section adapter, under the name that PinnedItemClickListener
 * gives it: the listener that hears its item clicks.
 */
package com.belrozo.videobox.view.mm;

import androidx.recyclerview.widget.RecyclerView;

import us.zoom.androidlib.widget.pinnedsectionrecyclerview.PinnedSectionRecyclerAdapter;
import us.zoom.androidlib.widget.pinnedsectionrecyclerview.PinnedSectionViewHolder;

public abstract class ScoreProvider extends RecyclerView.Adapter<PinnedSectionViewHolder> {
    public PinnedSectionRecyclerAdapter.OnItemClickListener itemClickListener;
}
