/*
 * Builds and tracks meeting analytics events, one static method per situation and no shared state,
 * so the methods can be called in any order. Each fills a fresh EventBuilder with category 0, a
 * type and subtype pair and a value chosen from its arguments, adds keyed flags, numbers and
 * strings from the meeting data, then builds the record and calls track. Methods that need the
 * current user, its audio status, the meeting helper or a looked-up meeting return without logging
 * when that object is null. Keys 1, 15, 16, 18 to 22, 25 and 27 are filled the same way by the
 * three methods that read a full meeting record.
 */
package com.belrozo.videobox.eventlog;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ShareOptionType;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.util.ZmPtUtils;
import com.belrozo.videobox.view.ScheduledMeetingItem;
import com.belrozo.videobox.view.video.AbsVideoScene;
import com.belrozo.videobox.view.video.ShareScene;
import com.belrozo.videobox.view.video.logDayEventImpl;

import us.zoom.androidlib.util.StringUtil;

public abstract class MeetingEventLogger {
    /**
     * Value is -1 from setBaseFields. Key 12 is true here and in the video start and stop events,
     * while the methods that describe a meeting's settings set it false.
     */
    public static void logDefaultMeeting() {
        // type 0, subtype 2
        EventRecord event = new EventBuilder()
                .setBaseFields(0, 0, 2)
                .putBoolean(12, true)
                .build();
        event.track();
    }

    /**
     * The minute count goes straight into the value slot without any check, so 0 or a negative
     * number is logged as given.
     */
    public static void logDurationMeeting(int minute) {
        // type 1, subtype 5
        EventRecord event = new EventBuilder()
                .setFullFields(0, 1, 5, minute)
                .build();
        event.track();
    }

    public static void logWaitingRoomMeeting(boolean wr, boolean wrForExternalUsers, boolean skipWaitingHost) {
        // type 0 or 2, subtype 0
        int subType = wr ? 0 : 2;
        // The local named subType fills the type position: wr true gives type 0 and wr false gives
        // type 2, while the subtype stays 0 and the value is fixed at 2.
        EventRecord event = new EventBuilder()
                .setFullFields(0, subType, 0, 2)
                .putBoolean(12, false)
                .putBoolean(13, wrForExternalUsers)
                .putBoolean(14, skipWaitingHost)
                .build();
        event.track();
    }

    public static void logRecurringMeeting(boolean repeating, boolean custom) {
        // type 1, subtype 8
        int value = repeating ? 15 : 16;
        // repeating true gives value 15 and false gives 16; key 35 carries the custom flag in both
        // cases.
        EventRecord event = new EventBuilder()
                .setFullFields(0, 1, 8, value)
                .putBoolean(35, custom)
                .build();
        event.track();
    }

    /**
     * Value stays -1 through setBaseFields. Key 22 is computed from the join-before-host and
     * personal meeting ID flags, and key 21 from the current user profile and this meeting.
     */
    public static void logMeetingProto(@NonNull MeetingInfoProtos.MeetingInfoProto meetingInfo, String joinUrl) {
        // type 0, subtype 1; key 26 only when joinUrl is not empty
        EventBuilder event = new EventBuilder()
                .setBaseFields(0, 0, 1)
                .putBoolean(12, false)
                .putBoolean(18, meetingInfo.getType() == MeetingInfoProtos.MeetingInfoProto.MeetingType.REPEAT)
                .putBoolean(19, !meetingInfo.getHostVideoOff())
                .putBoolean(20, !meetingInfo.getAttendeeVideoOff())
                .putBoolean(25, meetingInfo.getCanJoinBeforeHost())
                .putBoolean(27, meetingInfo.getUsePmiAsMeetingID())
                .putBoolean(22, ZmPtUtils.isRequiredPasswordForUpdateMeeting(
                        meetingInfo.getCanJoinBeforeHost(),
                        meetingInfo.getUsePmiAsMeetingID()
                ))
                .putInt(21, ZmPtUtils.getMeetingDefaultAudioOption(
                        PTApp.getInstance().getCurrentUserProfile(),
                        meetingInfo
                ))
                .putLong(15, meetingInfo.getStartTime())
                .putLong(16, meetingInfo.getDuration())
                .putString(1, meetingInfo.getTimeZoneId());
        // When StringUtil.isEmptyOrNull reports true, key 26 is left out of the string map
        // entirely rather than stored.
        if (!StringUtil.isEmptyOrNull(joinUrl)) event.putString(26, joinUrl);
        // The chain is held as an EventBuilder instead of a built record because key 26 has to be
        // added conditionally after it.
        event.build().track();
    }

    public static void logShareOption(@NonNull ShareOptionType shareOptionType) {
        // type 1, subtype 10
        CmmUser me = ConfMgr.getInstance().getMyself();
        // No event is tracked when there is no current user, or when that user has no audio status
        // object.
        if (me == null) return;
        ConfAppProtos.CmmAudioStatus audio = me.getAudioStatusObj();
        if (audio == null) return;

        // Audio type 2 gives false for key 13, and any other audio type gives true.
        boolean isComputeAudio = audio.getAudiotype() != 2L;
        EventRecord event = new EventBuilder()
                .setFullFields(0, 1, 10, 19)
                .putBoolean(13, isComputeAudio)
                .putString(38, shareOptionType.toString())
                .build();
        event.track();
    }

    /**
     * waitingRoom true gives value 0 and false gives 1; the same flag is also stored under key 14.
     */
    public static void logMeetingOptions(boolean waitingRoom, boolean usePersonalMeetingId) {
        // type 0, subtype 0
        EventRecord event = new EventBuilder()
                .setFullFields(0, 0, 0, waitingRoom ? 0 : 1)
                .putBoolean(12, false)
                .putBoolean(14, waitingRoom)
                .putBoolean(27, usePersonalMeetingId)
                .build();
        event.track();
    }

    public static void logMeetingByNumber(long id) {
        // Returns silently if the meeting helper is unavailable or has no meeting for this number,
        // so an unknown id logs nothing.
        MeetingHelper helper = PTApp.getInstance().getMeetingHelper();
        if (helper == null) return;
        MeetingInfoProtos.MeetingInfoProto meetingInfo = helper.getMeetingItemByNumber(id);
        if (meetingInfo == null) return;
        // Fills the same keys as logMeetingProto from the looked-up meeting, but with subtype 0
        // and value 3 instead of subtype 1 and value -1, and with no key 26.
        EventRecord event = new EventBuilder()
                .setFullFields(0, 0, 0, 3)
                .putBoolean(12, false)
                .putBoolean(18, meetingInfo.getType() == MeetingInfoProtos.MeetingInfoProto.MeetingType.REPEAT)
                .putBoolean(19, !meetingInfo.getHostVideoOff())
                .putBoolean(20, !meetingInfo.getAttendeeVideoOff())
                .putBoolean(25, meetingInfo.getCanJoinBeforeHost())
                .putBoolean(27, meetingInfo.getUsePmiAsMeetingID())
                .putBoolean(22, ZmPtUtils.isRequiredPasswordForUpdateMeeting(
                        meetingInfo.getCanJoinBeforeHost(),
                        meetingInfo.getUsePmiAsMeetingID()
                ))
                .putInt(21, ZmPtUtils.getMeetingDefaultAudioOption(
                        PTApp.getInstance().getCurrentUserProfile(),
                        meetingInfo
                ))
                .putLong(15, meetingInfo.getStartTime())
                .putLong(16, meetingInfo.getDuration())
                .putString(1, meetingInfo.getTimeZoneId())
                .build();
        event.track();
    }

    public static void logScheduledMeeting(@NonNull ScheduledMeetingItem meetingInfo) {
        // Uses the same keys and value 3 as logMeetingByNumber, but reads them from a
        // ScheduledMeetingItem. isRecurring feeds key 18 here, where the proto path compares the
        // meeting type with REPEAT.
        EventRecord event = new EventBuilder()
                .setFullFields(0, 0, 0, 3)
                .putBoolean(12, false)
                .putBoolean(18, meetingInfo.isRecurring())
                .putBoolean(19, !meetingInfo.isHostVideoOff())
                .putBoolean(20, !meetingInfo.isAttendeeVideoOff())
                .putBoolean(25, meetingInfo.getCanJoinBeforeHost())
                .putBoolean(27, meetingInfo.isUsePmiAsMeetingID())
                .putBoolean(22, ZmPtUtils.isRequiredPasswordForUpdateMeeting(
                        meetingInfo.getCanJoinBeforeHost(),
                        meetingInfo.isUsePmiAsMeetingID()
                ))
                .putInt(21, ZmPtUtils.getMeetingDefaultAudioOption(
                        PTApp.getInstance().getCurrentUserProfile(),
                        meetingInfo
                ))
                .putLong(15, meetingInfo.getStartTime())
                .putLong(16, meetingInfo.getDuration())
                .putString(1, meetingInfo.getTimeZoneId())
                .build();
        event.track();
    }

    public static void logScheduledMeetingShort(@NonNull ScheduledMeetingItem meetingInfo) {
        // Identical to logScheduledMeeting except that the value is 4 instead of 3.
        EventRecord event = new EventBuilder()
                .setFullFields(0, 0, 0, 4)
                .putBoolean(12, false)
                .putBoolean(18, meetingInfo.isRecurring())
                .putBoolean(19, !meetingInfo.isHostVideoOff())
                .putBoolean(20, !meetingInfo.isAttendeeVideoOff())
                .putBoolean(25, meetingInfo.getCanJoinBeforeHost())
                .putBoolean(27, meetingInfo.isUsePmiAsMeetingID())
                .putBoolean(22, ZmPtUtils.isRequiredPasswordForUpdateMeeting(
                        meetingInfo.getCanJoinBeforeHost(),
                        meetingInfo.isUsePmiAsMeetingID()
                ))
                .putInt(21, ZmPtUtils.getMeetingDefaultAudioOption(
                        PTApp.getInstance().getCurrentUserProfile(),
                        meetingInfo
                ))
                .putLong(15, meetingInfo.getStartTime())
                .putLong(16, meetingInfo.getDuration())
                .putString(1, meetingInfo.getTimeZoneId())
                .build();
        event.track();
    }


    public static void logSceneView(AbsVideoScene scene) {
        // type 1, subtype 9; other scenes are not logged
        int value = -1;
        if (scene instanceof logDayEventImpl) {
            value = 17;
        } else if (scene instanceof ShareScene) {
            value = 18;
        }
        if (value != -1) {
            EventRecord event = new EventBuilder()
                    .setFullFields(0, 1, 9, value)
                    .build();
            event.track();
        }
    }

    public static void logVideoStart(boolean hostOnly) {
        // type 1, subtype 4
        int value = hostOnly ? 8 : 9;
        EventRecord event = new EventBuilder()
                .setFullFields(0, 1, 4, value)
                .putBoolean(12, true)
                .build();
        event.track();
    }

    public static void logVideoStop(boolean hostOnly) {
        // type 1, subtype 4
        int value = hostOnly ? 6 : 7;
        EventRecord event = new EventBuilder()
                .setFullFields(0, 1, 4, value)
                .putBoolean(12, true)
                .build();
        event.track();
    }

}
