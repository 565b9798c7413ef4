// Stand-in for the meeting SDK's (us.zoom.sdk) audio of the meeting in progress: a() connects mine
// (there is no sound here). MobileRTCMicrophoneError names a device's microphone fault, which the
// stand-in, having no device, never reports.
package us.zoom.sdk;

public final class InMeetingAudioController {
    private final k meeting;

    InMeetingAudioController(k meeting) {
        this.meeting = meeting;
    }

    /** Connects my audio; 1 when no meeting is in progress. */
    public int a() {
        return meeting.connectAudio();
    }

    public enum MobileRTCMicrophoneError {
    }
}
