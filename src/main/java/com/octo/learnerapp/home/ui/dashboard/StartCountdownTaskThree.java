/*
 * Runnable that starts a QuizCountDownTimer with the stored duration and an interval of 1000, then
 * saves what start() returns as the fragment's countdown timer via its QuizViewHolder owner.
 * Exceptions are ignored.
 */
package com.octo.learnerapp.home.ui.dashboard;

public final class StartCountdownTaskThree implements Runnable {
    final DashboardFragment.DashboardAdapter.QuizViewHolder owner;
    final long duration;

    StartCountdownTaskThree(DashboardFragment.DashboardAdapter.QuizViewHolder owner, long duration) {
        this.owner = owner;
        this.duration = duration;
    }

    @Override
    public final void run() {
        try {
            owner.adapter.fragment.setCountDownTimer(new QuizCountDownTimer(this, duration, 1000L).start());
        } catch (Exception ignored) {
        }
    }
}
