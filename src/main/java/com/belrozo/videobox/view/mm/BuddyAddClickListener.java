/*
 * Click handler that passes the buddy captured at construction to the adapter grid's onAddBuddy,
 * so each row's add button acts on its own buddy.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

class BuddyAddClickListener implements View.OnClickListener {
    final MMChatBuddiesAdapter adapter;
    final MMBuddyItem buddy;

    BuddyAddClickListener(MMChatBuddiesAdapter adapter,
            MMBuddyItem buddy) {
        this.adapter = adapter;
        this.buddy = buddy;
    }

    public void onClick(View v) {
        this.adapter.grid.onAddBuddy(this.buddy);
    }
}
