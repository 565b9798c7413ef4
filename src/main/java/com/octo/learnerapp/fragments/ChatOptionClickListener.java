/*
 * Binds a click to one option position: each click calls ChatOptionHolder.select with the holder
 * and the position fixed at construction.
 */
package com.octo.learnerapp.fragments;

import android.view.View;

final class ChatOptionClickListener implements View.OnClickListener {
    final ChatFragment.ChatOptionHolder owner;

    final int position;

    ChatOptionClickListener(ChatFragment.ChatOptionHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment.ChatOptionHolder.select(this.owner, this.position);
    }
}
