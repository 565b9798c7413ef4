/*
 * Refreshes the fragment's events, then posts ChatStartTask 500 ms later on the fragment's
 * handler, passing itself so that task reaches the same fragment.
 */
package com.octo.learnerapp.fragments;

final class ChatScheduleTask implements Runnable {
    final ChatStepScheduler owner;

    ChatScheduleTask(ChatStepScheduler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            ChatFragment.notifyEventsChanged(this.owner.chatFragment);
            ChatFragment.getHandler(this.owner.chatFragment).postDelayed(new ChatStartTask(this), 500L);
        } catch (Exception e) {
        }
    }
}
