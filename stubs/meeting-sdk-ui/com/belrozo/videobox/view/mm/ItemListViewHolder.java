/*
 * Stand-in for the meeting SDK's list row holder.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemListViewHolder extends RecyclerView.ViewHolder {
    public ItemListViewHolder(View itemView) {
        super(itemView);
    }
}
