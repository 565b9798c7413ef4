/*
 * Stand-in for the meeting SDK's chat list entry: what one chat's row shows.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.belrozo.videobox.view.IMAddrBookItem;

import java.util.Date;

public class SessionListItem {
    public String sessionId;
    public boolean group;
    public boolean room;
    public IMAddrBookItem buddyItem;
    public String title;
    public String draftText;
    public String messageText;
    public int unreadCount;
    public int unreadCountBySetting;
    public int markUnreadCount;
    public long timeStamp;
    public boolean e2eForced;
    public boolean muted;

    public String getSessionId() {
        return sessionId;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isRoom() {
        return room;
    }

    public IMAddrBookItem getBuddyItem() {
        return buddyItem;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasDraft() {
        return draftText != null && draftText.length() > 0;
    }

    public String getDraftText() {
        return draftText;
    }

    public String getMessageText() {
        return messageText;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getUnreadCountBySetting() {
        return unreadCountBySetting;
    }

    public int getMarkUnreadCount() {
        return markUnreadCount;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isE2EForced() {
        return e2eForced;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * The time of day for today, the date otherwise.
     */
    public String formatTime(Context context, long time) {
        Date date = new Date(time);
        return DateUtils.isToday(time) ? DateFormat.getTimeFormat(context).format(date) : DateFormat.getDateFormat(context).format(date);
    }
}
