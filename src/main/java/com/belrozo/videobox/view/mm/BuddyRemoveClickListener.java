/*
 * Click handler that passes the buddy captured at construction to the adapter grid's
 * onRemoveBuddy; which view was clicked does not matter.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

class BuddyRemoveClickListener implements View.OnClickListener {
    final MMChatBuddiesAdapter adapter;
    final MMBuddyItem buddy;

    BuddyRemoveClickListener(MMChatBuddiesAdapter adapter,
            MMBuddyItem buddy) {
        this.adapter = adapter;
        this.buddy = buddy;
    }

    public void onClick(View v) {
        this.adapter.grid.onRemoveBuddy(this.buddy);
    }
}
