/*
 * Click handler for the select-everyone row that calls onSelectEveryone on the adapter's list
 * view, and does nothing when no view is attached.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

class EveryoneClickListener implements View.OnClickListener {
    final MMSelectContactsListAdapter adapter;

    EveryoneClickListener(MMSelectContactsListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        if (adapter.view != null) {
            adapter.view.onSelectEveryone();
        }
    }
}
