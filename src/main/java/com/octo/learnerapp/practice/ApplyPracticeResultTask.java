/*
 * Runnable that hands the fragment and its stored sub-flow to handleSubFlow, silently discarding
 * any exception it throws.
 */
package com.octo.learnerapp.practice;

final class ApplyPracticeResultTask implements Runnable {
    final PracticeFragment.PracticeApplyTarget owner;

    ApplyPracticeResultTask(PracticeFragment.PracticeApplyTarget target) {
        owner = target;
    }

    @Override
    public final void run() {
        try {
            PracticeFragment.handleSubFlow(owner.fragment, owner.subFlow);
        } catch (Exception ignored) {
        }
    }
}
