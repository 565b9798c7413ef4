package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.belrozo.videobox.view.MMChatListFooterView;

/**
 * Carries search text and contact flags into an MMChatListFooterView.
 */
public class MMChatListFooterItem {
    private boolean hideContact;
    private boolean onlyContact;
    private String searchInclude;

    /**
     * Shorthand with hideContact false.
     */
    public MMChatListFooterItem(String str, boolean z) {
        this(str, z, false);
    }

    /**
     * Reuses the given view only if it is already an MMChatListFooterView and always reapplies all
     * three settings, so a recycled view keeps nothing from its last use.
     */
    @Nullable
    public View createView(Context context, View view, ViewGroup viewGroup) {
        MMChatListFooterView mMChatListFooterView;
        if (view instanceof MMChatListFooterView) {
            mMChatListFooterView = (MMChatListFooterView) view;
        } else {
            mMChatListFooterView = new MMChatListFooterView(context);
        }
        mMChatListFooterView.setSearchInclude(this.searchInclude);
        mMChatListFooterView.setOnlyContact(this.onlyContact);
        mMChatListFooterView.setHideContact(this.hideContact);
        return mMChatListFooterView;
    }

    public MMChatListFooterItem(String str, boolean z, boolean z2) {
        this.searchInclude = str;
        this.onlyContact = z;
        this.hideContact = z2;
    }
}
