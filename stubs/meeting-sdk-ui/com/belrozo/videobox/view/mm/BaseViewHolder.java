/*
 * Stand-in for the meeting SDK's base row holder.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
