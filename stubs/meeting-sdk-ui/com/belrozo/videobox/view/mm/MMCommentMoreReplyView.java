/*
 * Stand-in for the meeting SDK's "more replies" row of a thread, bound to its message.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class MMCommentMoreReplyView extends AppCompatTextView {
    public ChatMessageItem messageItem;

    public MMCommentMoreReplyView(Context context) {
        super(context);
    }
}
