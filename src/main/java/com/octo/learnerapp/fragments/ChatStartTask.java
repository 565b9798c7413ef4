/*
 * Second half of the ChatScheduleTask delay chain: reaches the fragment through two owner links
 * and shows its last transcript.
 */
package com.octo.learnerapp.fragments;

final class ChatStartTask implements Runnable {
    final ChatScheduleTask owner;

    ChatStartTask(ChatScheduleTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // When isTrial2 is false the transcript goes to showFeedback; otherwise it goes to
            // showHeadingText.
            if (!this.owner.owner.chatFragment.isTrial2()) {
                ChatFragment.showFeedback(this.owner.owner.chatFragment, this.owner.owner.chatFragment.getLastTranscript());
            } else {
                ChatFragment.showHeadingText(this.owner.owner.chatFragment, this.owner.owner.chatFragment.getLastTranscript());
            }
        } catch (Exception e) {
        }
    }
}
