/*
 * Passes a click to the owning adapter's listener along with the adapter's item as it stands at
 * click time; it is skipped without a listener.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ItemListAdapter owner;

    ItemClickListener(ItemListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.clickListener != null) {
            owner.clickListener.onItemClick(v, owner.item);
        }
    }
}
