/*
 * Posted step that calls ChatFragment.resumeLesson on the scheduler's fragment; any exception it
 * throws is caught and dropped.
 */
package com.octo.learnerapp.fragments;

final class ChatRefreshTask implements Runnable {
    final AutoReplyScheduler owner;

    ChatRefreshTask(AutoReplyScheduler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            ChatFragment.resumeLesson(this.owner.chatFragment);
        } catch (Exception e) {
        }
    }
}
