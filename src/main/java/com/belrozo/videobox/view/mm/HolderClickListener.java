/*
 * Forwards a click on a holder's view to the owning adapter's listener, passing the holder's
 * adapter position as read at click time and the adapter's extra value; it does nothing when no
 * listener is set.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

class HolderClickListener implements View.OnClickListener {
    final ItemListAdapter owner;
    final ItemListViewHolder holder;

    HolderClickListener(ItemListAdapter owner, ItemListViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (owner.clickListener != null) {
            owner.clickListener.onItemViewClick(v, holder.getAdapterPosition(), owner.extra);
        }
    }
}
