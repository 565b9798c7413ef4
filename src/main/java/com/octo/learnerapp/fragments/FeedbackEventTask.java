/*
 * Appends a type 27 event carrying the owner's response_array to the fragment's event list and
 * refreshes the list. An exception before the add leaves the list unchanged, since the catch ends
 * the task.
 */
package com.octo.learnerapp.fragments;

import com.octo.learnerapp.model.EventModel;

final class FeedbackEventTask implements Runnable {
    final FeedbackRunnable owner;

    FeedbackEventTask(FeedbackRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            EventModel eventModel = new EventModel();
            eventModel.setType(27);
            eventModel.setResponseArray(this.owner.response.getResponse().getResponse_array());
            ChatFragment.getEventList(this.owner.chatFragment).add(eventModel);
            ChatFragment.notifyEventsChanged(this.owner.chatFragment);
        } catch (Exception e) {
        }
    }
}
