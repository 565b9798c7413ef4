/*
 * Runnable that builds a TrialCountdownTimer for the stored duration with a tick interval of 1000,
 * starts it, and hands the result of start() to the dashboard fragment through its
 * ActiveMistakesViewHolder owner. Any exception is discarded.
 */
package com.octo.learnerapp.home.ui.dashboard;

public final class StartCountdownTask implements Runnable {
    final DashboardFragment.DashboardAdapter.ActiveMistakesViewHolder owner;
    final long duration;

    StartCountdownTask(DashboardFragment.DashboardAdapter.ActiveMistakesViewHolder owner, long duration) {
        this.owner = owner;
        this.duration = duration;
    }

    @Override
    public final void run() {
        try {
            owner.adapter.fragment.setCountDownTimer(new TrialCountdownTimer(this, duration, 1000L).start());
        } catch (Exception ignored) {
        }
    }
}
