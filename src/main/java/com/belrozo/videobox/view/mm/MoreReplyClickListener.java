/*
 * Click handler that forwards a more-replies click to the threads adapter's listener as
 * onClickMoreReply with the reply view's message item.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

class MoreReplyClickListener implements View.OnClickListener {
    final MMThreadsAdapter adapter;
    final MMCommentMoreReplyView replyView;

    MoreReplyClickListener(MMThreadsAdapter adapter, MMCommentMoreReplyView replyView) {
        this.adapter = adapter;
        this.replyView = replyView;
    }

    public void onClick(View v) {
        // The item is read when the click happens; if none is bound, the click does nothing.
        if (this.replyView.messageItem != null) {
            this.adapter.listener.onClickMoreReply(this.replyView.messageItem);
        }
    }
}
