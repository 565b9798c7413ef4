/*
 * Appends a type 0 event with an empty question to the fragment's event list, refreshes it, and
 * posts an AddQuestionRunnable 1500 ms later on the fragment's handler.
 */
package com.octo.learnerapp.fragments;

import com.octo.learnerapp.model.EventModel;

public final class AnimatedEventTask implements Runnable {

    final AnimatedEventRunnable owner;

    AnimatedEventTask(AnimatedEventRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            EventModel animationEvent = new EventModel();
            animationEvent.setType(0);
            animationEvent.setQuestion("");
            Integer variant = this.owner.chatFragment.getVariantId();
            if (variant != null && variant == 0) {
                animationEvent.isAnimation = true;
            }
            // Runs before the add so size() - 1 still names the prior last event; on an empty list
            // the exception ends the step and nothing is posted.
            ChatFragment.getEventList(this.owner.chatFragment).get(ChatFragment.getEventList(this.owner.chatFragment).size() - 1).isAnimation = true;
            ChatFragment.getEventList(this.owner.chatFragment).add(animationEvent);
            ChatFragment.notifyEventsChanged(this.owner.chatFragment);
            ChatFragment.getHandler(this.owner.chatFragment).postDelayed(new AddQuestionRunnable(this), 1500L);
        } catch (Exception e) {
        }
    }
}
