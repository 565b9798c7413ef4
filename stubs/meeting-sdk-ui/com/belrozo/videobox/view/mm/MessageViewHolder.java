/*
 * Stand-in for the meeting SDK's message row holder.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MessageViewHolder extends RecyclerView.ViewHolder {
    public MessageViewHolder(MessageListAdapter adapter, View itemView) {
        super(itemView);
    }
}
