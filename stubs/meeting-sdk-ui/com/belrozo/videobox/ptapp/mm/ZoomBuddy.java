/*
 * Stand-in for the meeting SDK's chat contact.
 */
package com.belrozo.videobox.ptapp.mm;

public class ZoomBuddy {
    private final String jid;
    private final String screenName;
    private final String phoneNumber;
    private final int accountStatus;
    private final boolean desktopOnline;

    /**
     * accountStatus: 0 active, 1 deactivated, 2 terminated.
     */
    public ZoomBuddy(String jid, String screenName, String phoneNumber, int accountStatus, boolean desktopOnline) {
        this.jid = jid;
        this.screenName = screenName;
        this.phoneNumber = phoneNumber;
        this.accountStatus = accountStatus;
        this.desktopOnline = desktopOnline;
    }

    public String getJid() {
        return jid;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public boolean isDesktopOnline() {
        return desktopOnline;
    }
}
