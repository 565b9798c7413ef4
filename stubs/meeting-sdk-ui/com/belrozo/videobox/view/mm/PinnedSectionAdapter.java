/*
 * Stand-in for the meeting SDK's pinned-section adapter, under the name that PinnedLongClickListener
 * and SectionItemClickListener give it: the listeners that hear section clicks and long clicks.
 */
package com.belrozo.videobox.view.mm;

import us.zoom.androidlib.widget.pinnedsectionrecyclerview.PinnedSectionRecyclerAdapter;

public abstract class PinnedSectionAdapter extends ScoreProvider {
    public PinnedSectionRecyclerAdapter.OnItemClickListener clickListener;
    public PinnedSectionRecyclerAdapter.OnItemLongClickListener onItemLongClickListener;
}
