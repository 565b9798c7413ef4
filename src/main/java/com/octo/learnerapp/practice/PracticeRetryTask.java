/*
 * Runnable that calls handleSubFlow with the target's fragment and sub-flow; any exception is
 * printed and then dropped, so the caller never sees it.
 */
package com.octo.learnerapp.practice;

final class PracticeRetryTask implements Runnable {
    final PracticeFragment.PracticeRetryTarget owner;

    PracticeRetryTask(PracticeFragment.PracticeRetryTarget target) {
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
