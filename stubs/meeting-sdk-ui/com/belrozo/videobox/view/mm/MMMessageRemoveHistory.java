/*
 * Stand-in for the meeting SDK's "older history removed" row: its message.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class MMMessageRemoveHistory extends AppCompatTextView {
    public MMMessageRemoveHistory(Context context) {
        super(context);
    }

    public void setMessage(String message) {
        setText(message);
    }
}
