/*
 * Holds the search text and two contact flags for a chat list footer and applies them to a
 * MMChatListFooterView. It reuses the recycled view when it already has that type and creates one
 * otherwise.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.belrozo.videobox.view.MMChatListFooterView;

public class MMChatListFooterItem {
    private boolean hideContact;
    private boolean onlyContact;
    private String searchInclude;

    /**
     * hideContact defaults to false.
     */
    public MMChatListFooterItem(String searchInclude, boolean onlyContact) {
        this(searchInclude, onlyContact, false);
    }

    @Nullable
    public View createView(Context context, View convertView, ViewGroup parent) {
        MMChatListFooterView footerView;
        if (convertView instanceof MMChatListFooterView) {
            footerView = (MMChatListFooterView) convertView;
        } else {
            footerView = new MMChatListFooterView(context);
        }
        // All three values are set on every call, so a reused view drops the settings of the item
        // it showed before.
        footerView.setSearchInclude(this.searchInclude);
        footerView.setOnlyContact(this.onlyContact);
        footerView.setHideContact(this.hideContact);
        return footerView;
    }

    public MMChatListFooterItem(String searchInclude, boolean onlyContact, boolean hideContact) {
        this.searchInclude = searchInclude;
        this.onlyContact = onlyContact;
        this.hideContact = hideContact;
    }
}
