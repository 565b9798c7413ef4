/*
 * Holds a footer row view by handing it to BaseViewHolder.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

class BuddyFooterViewHolder extends BaseViewHolder {
  BuddyFooterViewHolder(MMThreadsAdapter adapter, View view) {
    super(view);
  }
}
