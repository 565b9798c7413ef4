// Stand-in for the meeting SDK's (us.zoom.sdk) meeting service, under its short name: joining or
// starting a meeting by number, its status, and the meeting screen. The screen is the app's
// activity that extends MeetingActivity in its manifest; the meeting connects once it shows.
package us.zoom.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class j0 {
    /** The error of joining a meeting number that isn't one. */
    static final int ERROR_INCORRECT_MEETING_NUMBER = 1;

    private final ZoomSDK sdk;
    private final List<n0> listeners = new ArrayList<>();
    private MeetingStatus status = MeetingStatus.MEETING_STATUS_IDLE;
    /** The meeting screen that shows, null when none does. */
    MeetingActivity screen;

    j0(ZoomSDK sdk) {
        this.sdk = sdk;
    }

    public MeetingStatus getMeetingStatus() {
        return status;
    }

    /** Joins the meeting of number a under the name b. */
    public int a(Context context, h0 params, g0 options) {
        return enter(context, params.a, params.b);
    }

    /**
     * Starts the meeting of number a under the name e. I enter it as when joining: the host is the
     * teacher's side (MeetingHost).
     */
    public int c(Context context, j1 params, i1 options) {
        return enter(context, params.a, params.e);
    }

    /** Returns to the meeting in progress: its screen shows again if it doesn't. */
    public void b(Context context) {
        if (status != MeetingStatus.MEETING_STATUS_IDLE && screen == null) show(context);
    }

    public void f(n0 listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void d(n0 listener) {
        listeners.remove(listener);
    }

    private int enter(Context context, String number, String name) {
        if (number == null || !number.matches("\\d+")) {
            change(MeetingStatus.MEETING_STATUS_FAILED, ERROR_INCORRECT_MEETING_NUMBER);
            sdk.inMeetingService.failed(ERROR_INCORRECT_MEETING_NUMBER);
            change(MeetingStatus.MEETING_STATUS_IDLE, 0);
            return ERROR_INCORRECT_MEETING_NUMBER;
        }
        sdk.inMeetingService.enter(name);
        change(MeetingStatus.MEETING_STATUS_CONNECTING, 0);
        show(context);
        return 0;
    }

    /** The meeting screen shows: a connecting meeting is in progress, and its users are told. */
    void connect() {
        if (status != MeetingStatus.MEETING_STATUS_CONNECTING) return;
        change(MeetingStatus.MEETING_STATUS_INMEETING, 0);
        sdk.inMeetingService.connected(sdk.settings.autoConnectAudio);
    }

    /** Leaves the meeting in progress for the reason given (0: by myself, 2: ended by the host). */
    void leave(int reason) {
        if (status == MeetingStatus.MEETING_STATUS_IDLE) return;
        change(MeetingStatus.MEETING_STATUS_DISCONNECTING, 0);
        sdk.inMeetingService.left(reason);
        if (screen != null) screen.finish();
        change(MeetingStatus.MEETING_STATUS_IDLE, 0);
    }

    private void change(MeetingStatus status, int error) {
        this.status = status;
        for (n0 listener : new ArrayList<>(listeners)) listener.P(status, error, 0);
    }

    private void show(Context context) {
        Class<?> activity = meetingScreen(context);
        if (activity == null) {
            connect();
            return;
        }
        Intent intent = new Intent(context, activity);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The app's meeting screen: the activity of its manifest that extends MeetingActivity. */
    private static Class<?> meetingScreen(Context context) {
        ActivityInfo[] activities;
        try {
            activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
            try {
                Class<?> type = Class.forName(info.name, false, j0.class.getClassLoader());
                if (MeetingActivity.class.isAssignableFrom(type)) return type;
            } catch (ClassNotFoundException e) {
                // not this one
            }
        }
        return null;
    }
}
