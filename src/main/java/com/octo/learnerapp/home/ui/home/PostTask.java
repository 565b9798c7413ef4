/*
 * TimerTask that runs on the Timer's background thread and posts its runnable to the given
 * Handler, so the runnable runs on that handler's looper thread instead.
 */
package com.octo.learnerapp.home.ui.home;

import android.os.Handler;

import java.util.TimerTask;

public final class PostTask extends TimerTask {
    final Handler handler;
    final Runnable task;

    PostTask(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    public void run() {
        this.handler.post(this.task);
    }
}
