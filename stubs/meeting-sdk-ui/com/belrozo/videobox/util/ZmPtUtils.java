/*
 * Stand-in for the meeting SDK's meeting rules.
 */
package com.belrozo.videobox.util;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTUserProfile;
import com.belrozo.videobox.view.ScheduledMeetingItem;

public final class ZmPtUtils {
    private ZmPtUtils() {
    }

    /**
     * A meeting that lets attendees in before the host needs a password, unless it runs in the
     * personal meeting room, whose own settings decide.
     */
    public static boolean isRequiredPasswordForUpdateMeeting(boolean canJoinBeforeHost, boolean usePmiAsMeetingID) {
        return canJoinBeforeHost && !usePmiAsMeetingID;
    }

    public static int getMeetingDefaultAudioOption(PTUserProfile profile, MeetingInfoProtos.MeetingInfoProto meeting) {
        return getDefaultAudioOption(profile);
    }

    public static int getMeetingDefaultAudioOption(PTUserProfile profile, ScheduledMeetingItem meeting) {
        return getDefaultAudioOption(profile);
    }

    /**
     * The widest audio the account offers: 3 third party, 2 telephone and computer, 1 telephone,
     * 0 computer audio.
     */
    private static int getDefaultAudioOption(PTUserProfile profile) {
        if (profile == null) {
            return 0;
        }
        if (profile.hasSelfTelephony()) {
            return 3;
        }
        if (profile.isDisablePSTN()) {
            return 0;
        }
        return profile.isScheduleAudioBothDisabled() ? 1 : 2;
    }
}
