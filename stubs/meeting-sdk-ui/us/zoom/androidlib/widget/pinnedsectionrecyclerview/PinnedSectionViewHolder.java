/*
 * Stand-in for the meeting SDK's row holder of a pinned-section list.
 */
package us.zoom.androidlib.widget.pinnedsectionrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PinnedSectionViewHolder extends RecyclerView.ViewHolder {
    public PinnedSectionViewHolder(View itemView) {
        super(itemView);
    }
}
