/*
 * TimerTask whose run only hands its Runnable to a Handler, which moves execution from the Timer
 * thread to the Handler's looper.
 */
package com.octo.learnerapp.home.ui.dashboard;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerPostTimerTaskTwo extends TimerTask {
    final Handler handler;
    final Runnable runnable;

    HandlerPostTimerTaskTwo(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        handler.post(runnable);
    }
}
