/*
 * Stand-in for the meeting SDK's contact-picker entry: a member with the id the picker keeps it
 * by, which draws its own row.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.belrozo.videobox.util.MemCache;

public class MMSelectContactsListItem extends MMBuddyItem {
    public String itemId;

    public String getBuddyJid() {
        return buddyJid;
    }

    public String getEmail() {
        return email;
    }

    /**
     * In calendar mode the row also shows the email; checkable rows show a check box.
     */
    public View getView(Context context, View convertView, boolean calendarMode, boolean showAvatarScreenName,
                        MemCache<String, Bitmap> avatarCache, boolean checkable, boolean selectable, boolean showPresence) {
        MMSelectContactsListItemView view = convertView instanceof MMSelectContactsListItemView
                ? (MMSelectContactsListItemView) convertView : new MMSelectContactsListItemView(context);
        view.setCheckVisible(checkable);
        view.setEnabled(selectable);
        view.bindItem(this, showPresence);
        view.setContactsDesc(calendarMode ? email : null);
        return view;
    }
}
