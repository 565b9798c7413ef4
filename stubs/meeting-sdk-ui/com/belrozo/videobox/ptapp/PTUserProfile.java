/*
 * Stand-in for the meeting SDK's user profile: the audio features the account has.
 */
package com.belrozo.videobox.ptapp;

public class PTUserProfile {
    private final boolean disablePSTN;
    private final boolean scheduleAudioBothDisabled;
    private final boolean selfTelephony;

    public PTUserProfile(boolean disablePSTN, boolean scheduleAudioBothDisabled, boolean selfTelephony) {
        this.disablePSTN = disablePSTN;
        this.scheduleAudioBothDisabled = scheduleAudioBothDisabled;
        this.selfTelephony = selfTelephony;
    }

    public boolean isDisablePSTN() {
        return disablePSTN;
    }

    public boolean isScheduleAudioBothDisabled() {
        return scheduleAudioBothDisabled;
    }

    public boolean hasSelfTelephony() {
        return selfTelephony;
    }
}
