/*
 * BroadcastReceiver that stores true under the key "timer" in Paper's default book on every
 * broadcast it receives; repeat deliveries leave the same stored value.
 */
package com.octo.learnerapp.home;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.paperdb.Paper;

public class MyAlarm extends BroadcastReceiver {

    private void saveTimerFlag(Context context , AlarmManager alarmManager) {
        Paper.book().write("timer" , true);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        saveTimerFlag(context , am);
    }
}
