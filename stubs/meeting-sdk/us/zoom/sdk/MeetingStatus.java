// Stand-in for the meeting SDK's (us.zoom.sdk, not served) meeting status: where the meeting in
// progress stands, as MeetingService.getMeetingStatus() gives it and its listeners hear it.
package us.zoom.sdk;

public enum MeetingStatus {
    MEETING_STATUS_IDLE,
    MEETING_STATUS_CONNECTING,
    MEETING_STATUS_INMEETING,
    MEETING_STATUS_DISCONNECTING,
    MEETING_STATUS_FAILED
}
