/*
 * Runnable that unwraps the target's response twice to reach its response array and hands it to
 * displayResults; a null anywhere on that path is swallowed.
 */
package com.octo.learnerapp.practice;

final class ShowResponseArrayTask implements Runnable {
    final PracticeFragment.PracticeResultTarget owner;

    ShowResponseArrayTask(PracticeFragment.PracticeResultTarget target) {
        owner = target;
    }

    @Override
    public final void run() {
        try {
            PracticeFragment.displayResults(
                    owner.fragment,
                    owner.response.getResponse().getResponse_array()
            );
        } catch (Exception ignored) {
        }
    }
}
