/*
 * Gates a click at one position of a SubModuleAdapter. When the adapter is unlocked or its item is
 * free, the position goes to the popup owner's onIndexSelected; a locked item that is not free
 * shows the locked message instead, using the adapter's context.
 */
package com.octo.learnerapp.home;

import android.view.View;

final class GroupActionClickListener implements View.OnClickListener {
    final SubModuleAdapter owner;
    final int position;

    GroupActionClickListener(SubModuleAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (!owner.isUnlocked()) {
            if (!owner.isFreeItem()) {
                SubModuleAdapter host = owner;
                host.showLockedMessage(host.getContext());
                return;
            }

            if (!owner.isFreeItem()) {
                return;
            }
        }
        owner.getPopupOwner().onIndexSelected(position);
    }
}
