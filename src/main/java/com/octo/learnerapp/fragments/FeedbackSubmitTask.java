/*
 * Marks feedback as given on the fragment, saves the fragment's doubt-active value to Paper under
 * the key is_feedback, advances the step, then sets the spoken text to the first response_array
 * id.
 */
package com.octo.learnerapp.fragments;

import com.octo.learnerapp.model.ResponseArray;

import io.paperdb.Paper;

final class FeedbackSubmitTask implements Runnable {
    final FeedbackSubmitRunnable owner;

    FeedbackSubmitTask(FeedbackSubmitRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            ChatFragment.setFeedback2(this.owner.chatFragment, true);
            Paper.book().write("is_feedback", ChatFragment.getDoubtActive(this.owner.chatFragment));
            ChatFragment.advanceStep(this.owner.chatFragment);
            ChatFragment.setSpokenText(this.owner.chatFragment, ((ResponseArray) this.owner.response.getResponse().getResponse_array().get(0)).getId());
        } catch (Exception e) {
        }
    }
}
