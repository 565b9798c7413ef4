// Stand-in for the meeting SDK's (us.zoom.sdk) meeting screen, which an app extends with its own
// (the activity of its manifest that extends this one). It shows the layout of B6(), the meeting
// connects once it shows, and back leaves the meeting. s9(): my mic is off (my audio isn't
// connected); t9(): my hand is raised, v9() raises it and u9() lowers it. b7() and r9() are the
// app's say on the SDK's full-screen and turning modes, and q9() brings up the SDK's toolbar: the
// stand-in draws neither, so these do nothing here.
package us.zoom.sdk;

import android.app.Activity;
import android.os.Bundle;

public class MeetingActivity extends Activity {
    /** The layout of the meeting screen, 0 for none. */
    public int B6() {
        return 0;
    }

    public boolean b7() {
        return false;
    }

    public boolean r9() {
        return false;
    }

    public boolean s9() {
        return !meeting().audioConnected;
    }

    public boolean t9() {
        return meeting().handRaised;
    }

    public void u9() {
        meeting().raiseHand(false);
    }

    public void v9() {
        meeting().raiseHand(true);
    }

    public void q9() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (service() != null) service().screen = this;
        if (B6() != 0) setContentView(B6());
    }

    /** Once the screen shows, after the app has heard that the SDK is ready, the meeting connects. */
    @Override
    protected void onResume() {
        super.onResume();
        ZoomSDK.post(() -> {
            if (service() != null) service().connect();
        });
    }

    @Override
    protected void onDestroy() {
        if (service() != null && service().screen == this) service().screen = null;
        super.onDestroy();
    }

    /** Back leaves the meeting, which closes this screen. */
    @Override
    public void onBackPressed() {
        service().leave(MeetingHost.LEFT_BY_MYSELF);
    }

    private static j0 service() {
        return ZoomSDK.getInstance().meetingService;
    }

    private static k meeting() {
        return ZoomSDK.getInstance().inMeetingService;
    }
}
