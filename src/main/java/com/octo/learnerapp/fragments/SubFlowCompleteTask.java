/*
 * Resets and hides the owner's progress layout, shows the container, then passes audioUrl to
 * handleAnswer and the subFlow to handleSubFlow. The view changes come first, so they still apply
 * when either handler throws.
 */
package com.octo.learnerapp.fragments;

import android.view.View;

import com.octo.learnerapp.model.SubFlow;

final class SubFlowCompleteTask implements Runnable {
    final AudioErrorListener2 owner;

    SubFlowCompleteTask(AudioErrorListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.progressLayout.setProgress(0);
            this.owner.progressLayout.setVisibility(View.GONE);
            this.owner.container.setVisibility(View.VISIBLE);
            ChatFragment.handleAnswer(this.owner.parent.chatFragment, this.owner.audioUrl);
            SubFlow subFlow = this.owner.subFlow;
            ChatFragment.handleSubFlow(this.owner.parent.chatFragment, subFlow);
        } catch (Exception e) {
        }
    }
}
