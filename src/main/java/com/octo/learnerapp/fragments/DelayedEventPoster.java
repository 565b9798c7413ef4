/*
 * Appends a type 12 event with an empty question to the fragment's event list, refreshes the list,
 * and posts ShowPlaceholderRunnable 2000 ms later, passing itself so it can reach the same
 * fragment through parent.owner.
 */
package com.octo.learnerapp.fragments;

import com.octo.learnerapp.model.EventModel;

public final class DelayedEventPoster implements Runnable {
    final ResponseUpdateTask parent;

    DelayedEventPoster(ResponseUpdateTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            EventModel placeholder = new EventModel();
            placeholder.setType(12);
            placeholder.setQuestion("");
            ChatFragment.getEventList(this.parent.owner.chatFragment).add(placeholder);
            ChatFragment.notifyEventsChanged(this.parent.owner.chatFragment);
            ChatFragment.getHandler(this.parent.owner.chatFragment).postDelayed(new ShowPlaceholderRunnable(this), 2000L);
        } catch (Exception e) {
        }
    }
}
