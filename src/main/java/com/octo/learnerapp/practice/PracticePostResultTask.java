/*
 * Runnable that passes the target's fragment and sub-flow to handleSubFlow; an exception is
 * printed as a stack trace, not rethrown.
 */
package com.octo.learnerapp.practice;

final class PracticePostResultTask implements Runnable {
    final PracticeFragment.PracticePostTarget owner;

    PracticePostResultTask(PracticeFragment.PracticePostTarget target) {
        owner = target;
    }

    @Override
    public final void run() {
        try {
            PracticeFragment.handleSubFlow(owner.fragment, owner.subFlow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
