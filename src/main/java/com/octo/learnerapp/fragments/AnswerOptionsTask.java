/*
 * Refreshes the fragment's prompt, then copies the first two response_array ids and the first two
 * possible_answers strings from the owner's response into the fragment.
 */
package com.octo.learnerapp.fragments;

import com.octo.learnerapp.model.ResponseArray;

final class AnswerOptionsTask implements Runnable {
    final AnswerOptionsRunnable owner;

    AnswerOptionsTask(AnswerOptionsRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            ChatFragment.refreshPrompt(this.owner.chatFragment);
            // Both lists need at least two entries; a shorter list throws, the catch ends the
            // step, and fields already set keep their new values.
            ChatFragment.setPendingAnswer(this.owner.chatFragment, ((ResponseArray) this.owner.response.getResponse().getResponse_array().get(0)).getId());
            ChatFragment.setQuestionId(this.owner.chatFragment, ((ResponseArray) this.owner.response.getResponse().getResponse_array().get(1)).getId());
            ChatFragment.setPendingUserText(this.owner.chatFragment, (String) this.owner.response.getResponse().getPossible_answers().get(0));
            ChatFragment.setDisplayText(this.owner.chatFragment, (String) this.owner.response.getResponse().getPossible_answers().get(1));
        } catch (Exception e) {
        }
    }
}
