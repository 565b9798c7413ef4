/*
 * Clears and hides the progress layout, reveals the container, then calls handleAnswer with the
 * owner's text and handleSubFlow with its subFlow. A failure in handleAnswer skips handleSubFlow,
 * since one catch covers every step.
 */
package com.octo.learnerapp.fragments;

import android.view.View;

import com.octo.learnerapp.model.SubFlow;

final class SubFlowProgressTask implements Runnable {
    final CompletionPostDelayListener owner;

    SubFlowProgressTask(CompletionPostDelayListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.layout.setProgress(0);
            this.owner.layout.setVisibility(View.GONE);
            this.owner.container.setVisibility(View.VISIBLE);
            ChatFragment.handleAnswer(this.owner.owner.chatFragment, this.owner.text);
            SubFlow subFlow = this.owner.subFlow;
            ChatFragment.handleSubFlow(this.owner.owner.chatFragment, subFlow);
        } catch (Exception e) {
        }
    }
}
