/*
 * Click handler that calls onClear on the adapter's grid, whichever view was clicked.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final MMChatBuddiesAdapter adapter;

    ClearClickListener(MMChatBuddiesAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        this.adapter.grid.onClear();
    }
}
