/*
 * Whenever the data changes, it makes the owning MessageListAdapter refresh failed messages,
 * rebuild, and then add failed messages back, in that order.
 */
package com.belrozo.videobox.view.mm;

import androidx.recyclerview.widget.RecyclerView;

class ListDataObserver extends RecyclerView.AdapterDataObserver {
    final MessageListAdapter owner;

    ListDataObserver(MessageListAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        owner.refreshFailedMessages();
        owner.rebuild();
        owner.addFailedMessages();
    }
}
