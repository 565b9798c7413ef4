/*
 * Posted step that calls LearnWordsFragment.refreshSentenceButton for the owner's fragment, with
 * no try/catch, so exceptions reach the caller.
 */
package com.octo.learnerapp.fragments;

final class ScheduledRefreshTask implements Runnable {
    final LearnWordsFragment.ProgressTaskHolder owner;

    ScheduledRefreshTask(LearnWordsFragment.ProgressTaskHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LearnWordsFragment.refreshSentenceButton(this.owner.learnWordsFragment);
    }
}
