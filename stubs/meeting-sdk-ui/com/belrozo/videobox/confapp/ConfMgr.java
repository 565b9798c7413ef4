/*
 * Stand-in for the meeting SDK's conference engine, which can't run here: no meeting is in
 * progress, so there is no current user and no active call.
 */
package com.belrozo.videobox.confapp;

public final class ConfMgr {
    private static final ConfMgr INSTANCE = new ConfMgr();

    private CmmUser myself;
    private long activeMeetingNo;

    private ConfMgr() {
    }

    public static ConfMgr getInstance() {
        return INSTANCE;
    }

    public CmmUser getMyself() {
        return myself;
    }

    /**
     * The number of the meeting in progress, 0 for none.
     */
    public long getActiveMeetingNo() {
        return activeMeetingNo;
    }
}
