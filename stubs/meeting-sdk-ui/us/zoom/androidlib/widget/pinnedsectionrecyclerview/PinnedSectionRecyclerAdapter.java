/*
 * Stand-in for the meeting SDK's pinned-section adapter: only its row listener types are used.
 */
package us.zoom.androidlib.widget.pinnedsectionrecyclerview;

import android.view.View;

public final class PinnedSectionRecyclerAdapter {
    private PinnedSectionRecyclerAdapter() {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }
}
