/*
 * Holds a buddy item row view by handing it to BaseViewHolder.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

class BuddyItemViewHolder extends BaseViewHolder {
  BuddyItemViewHolder(MMThreadsAdapter adapter, View view) {
    super(view);
  }
}
