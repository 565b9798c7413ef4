/*
 * Stand-in for the meeting SDK's UI helpers.
 */
package com.belrozo.videobox.util;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

public final class UIMgr {
    private UIMgr() {
    }

    /**
     * The user's notes are the chat with themselves, whose session id is their own jid.
     */
    public static boolean isMyNotes(String sessionId) {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        ZoomBuddy myself = messenger == null ? null : messenger.getMyself();
        return myself != null && myself.getJid().equals(sessionId);
    }
}
