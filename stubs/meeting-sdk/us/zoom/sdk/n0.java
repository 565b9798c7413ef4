// Stand-in for the meeting SDK's (us.zoom.sdk) meeting-service listener, under its short name: P is
// told each change of the meeting's status, with the error of a failed one.
package us.zoom.sdk;

public interface n0 {
    void P(MeetingStatus status, int errorCode, int internalErrorCode);
}
