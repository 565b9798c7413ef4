// Stand-in for the meeting SDK's (us.zoom.sdk) chat of the meeting in progress: a(user, text) sends
// my message to that user, and everyone's listeners, mine too, get it.
package us.zoom.sdk;

public final class InMeetingChatController {
    private final k meeting;

    InMeetingChatController(k meeting) {
        this.meeting = meeting;
    }

    /** Sends to the user of that id; 1 when either of us is in no meeting. */
    public int a(long userId, String text) {
        if (meeting.myId == 0 || !meeting.users.containsKey(userId)) return 1;
        meeting.deliver(meeting.myId, text);
        return 0;
    }
}
