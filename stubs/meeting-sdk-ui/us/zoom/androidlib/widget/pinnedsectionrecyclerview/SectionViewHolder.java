/*
 * Stand-in for the meeting SDK's section row holder.
 */
package us.zoom.androidlib.widget.pinnedsectionrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SectionViewHolder extends RecyclerView.ViewHolder {
    public SectionViewHolder(View itemView) {
        super(itemView);
    }
}
