/*
 * Stand-in for the meeting SDK's chat list footer: it shows the search text, and hides itself
 * when contacts are hidden.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class MMChatListFooterView extends AppCompatTextView {
    private boolean onlyContact;

    public MMChatListFooterView(Context context) {
        super(context);
    }

    public void setSearchInclude(String searchInclude) {
        setText(searchInclude);
    }

    public void setOnlyContact(boolean onlyContact) {
        this.onlyContact = onlyContact;
    }

    public void setHideContact(boolean hideContact) {
        setVisibility(hideContact ? View.GONE : View.VISIBLE);
    }
}
