/*
 * Stand-in for the meeting SDK's signed-in app: one profile, meeting list, file store and
 * messenger, all in memory.
 */
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

public final class PTApp {
    private static final PTApp INSTANCE = new PTApp();

    private final PTUserProfile userProfile = new PTUserProfile(false, false, false);
    private final MeetingHelper meetingHelper = new MeetingHelper();
    private final MMFileContentMgr fileContentMgr = new MMFileContentMgr();
    private final ZoomMessenger messenger = new ZoomMessenger();

    private PTApp() {
    }

    public static PTApp getInstance() {
        return INSTANCE;
    }

    public PTUserProfile getCurrentUserProfile() {
        return userProfile;
    }

    public MeetingHelper getMeetingHelper() {
        return meetingHelper;
    }

    public MMFileContentMgr getZoomFileContentMgr() {
        return fileContentMgr;
    }

    public ZoomMessenger getZoomMessenger() {
        return messenger;
    }
}
