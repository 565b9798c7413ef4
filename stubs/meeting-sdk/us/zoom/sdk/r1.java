// Stand-in for the meeting SDK's (us.zoom.sdk) main object under its short name: l() is
// ZoomSDK.getInstance(), on which the app calls the rest.
package us.zoom.sdk;

public final class r1 {
    private r1() {
    }

    public static ZoomSDK l() {
        return ZoomSDK.getInstance();
    }
}
