/*
 * Forwards a footer click to the listener held by the given MMThreadsAdapter. The listener is read
 * at click time, and nothing happens while it is null.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    final MMThreadsAdapter panel;

    FooterClickListener(MMThreadsAdapter mMThreadsAdapter) {
        this.panel = mMThreadsAdapter;
    }

    @Override
    public void onClick(View view) {
        if (this.panel.listener != null) {
            this.panel.listener.onFooterClick();
        }
    }
}
