package com.octo.learnerapp.home;

import android.view.View;

/**
 * Forwards the click only when the group is unlocked or the item is free.
 */
final class GroupActionClickListener implements View.OnClickListener {
    final GroupAdapter owner;
    final int position;

    GroupActionClickListener(GroupAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Locked non-free items show the locked message and stop here.
        if (!GroupAdapter.isUnlocked(owner)) {
            if (!GroupAdapter.isFreeItem(owner)) {
                GroupAdapter host = owner;
                GroupAdapter.showLockedMessage(host, GroupAdapter.getContext(host));
                return;
            }

            // The earlier return means this check never returns here.
            if (!GroupAdapter.isFreeItem(owner)) {
                return;
            }
        }
        GroupAdapter.getListener(owner).onItemClicked(position);
    }
}
