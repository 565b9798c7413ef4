// Stand-in for the meeting SDK (us.zoom.sdk), which is not served and can't be had: its main
// object. It keeps one meeting in memory, with no video and no network: initialise, then join or
// start a meeting by number (MeetingService j0), and the listeners hear the status changes, the
// users joining and leaving, the chat, hands and the meeting's end (InMeetingService k). The other
// side of the meeting, the teacher, is played by MeetingHost. Members as the app calls them, short
// names included (r1 is this object under its short name).
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ZoomSDK {
    /** The result of initialising with an empty key, secret or domain. */
    static final int ERROR_INVALID_ARGUMENTS = 1;

    private static final ZoomSDK INSTANCE = new ZoomSDK();

    private Context app;
    private boolean initialized;
    j0 meetingService;
    k inMeetingService;
    MeetingSettingsHelper settings;

    private ZoomSDK() {
    }

    public static ZoomSDK getInstance() {
        return INSTANCE;
    }

    /** Initialises with the key, secret and domain of the parameters. */
    public void x(Context context, u1 listener, t1 params) {
        t(context, params.b, params.c, params.d, listener);
    }

    /**
     * Initialises: the SDK is ready at once, and the listener hears the result on the main thread.
     * The SDK's state lives with the app's process, so another Application starts it afresh.
     */
    public void t(Context context, String key, String secret, String domain, u1 listener) {
        if (app != context.getApplicationContext()) {
            app = context.getApplicationContext();
            initialized = false;
            meetingService = new j0(this);
            inMeetingService = new k();
            settings = new MeetingSettingsHelper();
        }
        int error = empty(key) || empty(secret) || empty(domain) ? ERROR_INVALID_ARGUMENTS : 0;
        initialized |= error == 0;
        post(() -> listener.e2(error, 0));
    }

    public boolean z() {
        return initialized;
    }

    /** The meeting service, once initialised. */
    public j0 m() {
        return initialized ? meetingService : null;
    }

    /** The in-meeting service, once initialised. */
    public k k() {
        return initialized ? inMeetingService : null;
    }

    public k getInMeetingService() {
        return k();
    }

    public MeetingSettingsHelper n() {
        return settings;
    }

    static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }
}
