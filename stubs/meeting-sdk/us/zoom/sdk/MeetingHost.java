// The other side of the meeting in progress, for a test or the start command to play (the meeting
// SDK's stand-in has no server to hold it): users join it, the host among them (the teacher), or
// leave it; a user sends me a chat message; a user's network quality changes; the host ends it.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

public final class MeetingHost {
    /** The reasons of M0, the meeting left: by myself, or ended by the host. */
    static final int LEFT_BY_MYSELF = 0;
    static final int ENDED_BY_HOST = 2;

    private MeetingHost() {
    }

    /** A user joins the meeting in progress, as its host or not; returns the user's id. */
    public static long join(String name, boolean host) {
        MeetingStatus status = inProgress().getMeetingStatus();
        return meeting().join(name, host, status == MeetingStatus.MEETING_STATUS_INMEETING);
    }

    public static void leave(long userId) {
        inProgress();
        meeting().leave(userId);
    }

    /** The user sends me a chat message. */
    public static void chat(long fromUserId, String text) {
        inProgress();
        meeting().deliver(fromUserId, text);
    }

    /** The user's network quality is now this: -1 unknown, 0 bad, 1 normal, 2 good. */
    public static void networkQuality(long userId, int quality) {
        inProgress();
        meeting().quality(userId, quality);
    }

    /** The names of the meeting's users, me among them. */
    public static List<String> participants() {
        List<String> names = new ArrayList<>();
        for (InMeetingUserInfo user : meeting().users.values()) names.add(user.name);
        return names;
    }

    /** The host ends the meeting for everyone. */
    public static void end() {
        inProgress().leave(ENDED_BY_HOST);
    }

    /** The meeting service, with a meeting in progress. */
    private static j0 inProgress() {
        j0 service = ZoomSDK.getInstance().meetingService;
        if (service == null || service.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE) {
            throw new IllegalStateException("no meeting in progress");
        }
        return service;
    }

    private static k meeting() {
        return ZoomSDK.getInstance().inMeetingService;
    }
}
