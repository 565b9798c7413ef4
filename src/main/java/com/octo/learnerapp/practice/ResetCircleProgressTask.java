/*
 * Runnable that animates the fragment's circle progress view back to zero, but only when the
 * fragment reports it has been answered. Lookup or cast failures are swallowed.
 */
package com.octo.learnerapp.practice;

import at.grabner.circleprogress.CircleProgressView;

import com.octo.learnerapp.ViewIds;

final class ResetCircleProgressTask implements Runnable {
    final PracticeFragment.PracticeCircleTarget owner;

    ResetCircleProgressTask(PracticeFragment.PracticeCircleTarget target) {
        owner = target;
    }

    @Override
    public final void run() {
        try {
            if (PracticeFragment.isFragmentAnswered(owner.fragment)) {
                ((CircleProgressView) owner.fragment.findViewById(ViewIds.mCircleView)).setValueAnimated(0.0f);
            }
        } catch (Exception ignored) {
        }
    }
}
