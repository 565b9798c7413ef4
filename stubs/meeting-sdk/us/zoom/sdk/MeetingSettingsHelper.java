// Stand-in for the meeting SDK's (us.zoom.sdk) meeting settings (ZoomSDK.n()): a(true) connects my
// audio by itself when I join a meeting.
package us.zoom.sdk;

public final class MeetingSettingsHelper {
    boolean autoConnectAudio;

    public void a(boolean enabled) {
        autoConnectAudio = enabled;
    }
}
