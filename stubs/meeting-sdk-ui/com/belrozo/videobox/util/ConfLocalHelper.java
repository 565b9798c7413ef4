/*
 * Stand-in for the meeting SDK's call helpers.
 */
package com.belrozo.videobox.util;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.view.ScheduledMeetingItem;

public final class ConfLocalHelper {
    private ConfLocalHelper() {
    }

    /**
     * True when the meeting is the one in progress.
     */
    public static boolean isSameActiveCall(ScheduledMeetingItem meeting) {
        long active = ConfMgr.getInstance().getActiveMeetingNo();
        return active != 0 && active == meeting.getMeetingNo();
    }
}
