/*
 * Stand-in for the meeting SDK's tap on the message copy of a reaction dialog: it closes the
 * dialog.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

public class MessageViewClickListener implements View.OnClickListener {
    private final ReactionEmojiDialog dialog;

    public MessageViewClickListener(ReactionEmojiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
