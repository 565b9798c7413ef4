/*
 * On each click, reaches the ChatFragment through the holder's adapter and calls its static
 * refreshContent; the clicked view itself is unused.
 */
package com.octo.learnerapp.fragments;

import android.view.View;

final class ChatInitClickListener implements View.OnClickListener {
    final ChatFragment.ChatAdapter.EventViewHolder holder;

    ChatInitClickListener(ChatFragment.ChatAdapter.EventViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment.refreshContent(this.holder.chatAdapter.getChatFragment());
    }
}
