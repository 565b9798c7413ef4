package com.octo.learnerapp;

import android.app.Application;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.octo.learnerapp.fcm.NotificationWorker;
import com.octo.learnerapp.model.NotificationSequence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.paperdb.Paper;

/**
 * Holds one default ringtone for the whole process, shared through static methods, and schedules
 * the daily reminders at the start.
 */
public class LearnerApp extends Application implements Configuration.Provider {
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
        scheduleReminders();
    }

    /**
     * The reminders of Paper notif_array (remote config notif_array, stored once, so that the ones
     * shown stay shown): NotificationWorker shows the next one each day. Kept once scheduled, so a
     * later start does not move the day.
     */
    private void scheduleReminders() {
        Paper.init(this);
        if (!Paper.book().contains("notif_array")) {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.setDefaultsAsync(R.xml.remote_config);
            NotificationSequence[] sequences =
                    new Gson().fromJson(remoteConfig.getString("notif_array"), NotificationSequence[].class);
            if (sequences != null) {
                Paper.book().write("notif_array", new ArrayList<>(Arrays.asList(sequences)));
            }
        }
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("notif_array", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(NotificationWorker.class, 1, TimeUnit.DAYS).build());
    }

    /** WorkManager starts on its first use, with its default configuration. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
