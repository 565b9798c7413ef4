/*
 * Stand-in for the meeting SDK's "reply" row of a thread, bound to its message.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class MMCommentAddReplyView extends AppCompatTextView {
    public ChatMessageItem messageItem;

    public MMCommentAddReplyView(Context context) {
        super(context);
    }
}
