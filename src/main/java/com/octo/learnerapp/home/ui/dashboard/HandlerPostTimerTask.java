/*
 * TimerTask that posts its Runnable to the given Handler each time the timer fires, so the work
 * runs on that Handler's thread instead of the Timer's.
 */
package com.octo.learnerapp.home.ui.dashboard;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerPostTimerTask extends TimerTask {
    final Handler handler;
    final Runnable runnable;

    HandlerPostTimerTask(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        handler.post(runnable);
    }
}
