/*
 * Posted step that sets audioFinished to true on the placeholder holder; any exception from that
 * call is dropped.
 */
package com.octo.learnerapp.fragments;

final class ShowDelayedTask implements Runnable {
    final ChatFragment.ChatAdapter.PlaceholderHolder owner;

    ShowDelayedTask(ChatFragment.ChatAdapter.PlaceholderHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.setAudioFinished(true);
        } catch (Exception e) {
        }
    }
}
