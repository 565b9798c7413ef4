/*
 * Runnable that calls forwardToQ5 on the fragment, then stores the first response entry's id as
 * the practice id.
 */
package com.octo.learnerapp.practice;

import com.octo.learnerapp.model.ResponseArray;

final class StartPracticeTask implements Runnable {
    final PracticeFragment.PracticeStartTarget owner;

    StartPracticeTask(PracticeFragment.PracticeStartTarget target) {
        owner = target;
    }

    @Override
    public final void run() {
        try {
            PracticeFragment.forwardToQ5(owner.fragment);
            // Runs second, so an empty array skips only the id step; its exception is swallowed.
            PracticeFragment.setPracticeId(
                    owner.fragment,
                    ((ResponseArray) owner.response.getResponse().getResponse_array().get(0)).getId()
            );
        } catch (Exception ignored) {
        }
    }
}
