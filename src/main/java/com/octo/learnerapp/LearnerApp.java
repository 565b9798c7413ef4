package com.octo.learnerapp;

import android.app.Application;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;

/**
 * Holds one default ringtone for the whole process, shared through static methods.
 */
public class LearnerApp extends Application {
    public static Boolean ready = false;
    private void initRingtone(){
        ringtone = RingtoneManager.getRingtone(this,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
    }
    public static Ringtone ringtone;
    /**
     * The ringtone is created in onCreate, so calling this before the Application starts would
     * dereference null.
     */
    public static void playRingtone() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone.setLooping(true);
        }
        // Looping is set only on API 28 and up; older devices play the ringtone once.
        ringtone.play();
    }

    public static void stopRingtone() {
        if(ringtone.isPlaying())
            ringtone.stop();
    }
    public static Boolean looping;
    @Override
    public void onCreate() {
        super.onCreate();
        initRingtone();
    }
}
