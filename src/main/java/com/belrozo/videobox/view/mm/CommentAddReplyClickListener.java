/*
 * Click handler that forwards a reply-view click to the threads adapter's listener as
 * onClickAddReply with that view's message item.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

class CommentAddReplyClickListener implements View.OnClickListener {
    final MMThreadsAdapter adapter;
    final MMCommentAddReplyView replyView;

    CommentAddReplyClickListener(MMThreadsAdapter adapter, MMCommentAddReplyView replyView) {
        this.adapter = adapter;
        this.replyView = replyView;
    }

    public void onClick(View v) {
        // The message item is read when the click happens, so whatever item is bound at that
        // moment is used; with none bound, the click does nothing.
        if (this.replyView.messageItem != null) {
            this.adapter.listener.onClickAddReply(this.replyView.messageItem);
        }
    }
}
