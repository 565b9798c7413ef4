/*
 * Row holder that passes only the view to BaseViewHolder; the adapter argument is not kept.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

class MMSelectSessionHolder extends BaseViewHolder {
    MMSelectSessionHolder(MMThreadsAdapter mMThreadsAdapter, View view) {
        super(view);
    }
}
