// Stand-in for the meeting SDK's (us.zoom.sdk) initialisation listener, under its short name:
// e2(error, internal error) the result of initialising (0: ready), e() the app's identity expired.
package us.zoom.sdk;

public interface u1 {
    void e2(int errorCode, int internalErrorCode);

    void e();
}
