package com.belrozo.videobox.view.mm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the meeting SDK's base row holder.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
