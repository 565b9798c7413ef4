/*
 * Stand-in for the meeting SDK's chat member entry.
 */
package com.belrozo.videobox.view.mm;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.androidlib.util.StringUtil;

public class MMBuddyItem {
    public String buddyJid;
    public String screenName;
    public String sortKey;
    public String email;
    public boolean isRobot;
    /**
     * 0 active, 1 deactivated, 2 terminated.
     */
    public int accountStatus;

    public String getScreenName() {
        return screenName;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public boolean isMySelf() {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        ZoomBuddy myself = messenger == null ? null : messenger.getMyself();
        return myself != null && StringUtil.isSameString(myself.getJid(), buddyJid);
    }
}
