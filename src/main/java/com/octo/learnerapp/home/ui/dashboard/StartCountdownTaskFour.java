/*
 * Runnable that creates a WordsetCountDownTimer from the stored duration and an interval of 1000,
 * starts it, and stores the result of start() on the fragment reached through its
 * ActiveWordsetViewHolder owner, ignoring exceptions.
 */
package com.octo.learnerapp.home.ui.dashboard;

public final class StartCountdownTaskFour implements Runnable {
    final DashboardFragment.DashboardAdapter.ActiveWordsetViewHolder owner;
    final long duration;

    StartCountdownTaskFour(DashboardFragment.DashboardAdapter.ActiveWordsetViewHolder owner, long duration) {
        this.owner = owner;
        this.duration = duration;
    }

    @Override
    public final void run() {
        try {
            owner.adapter.fragment.setCountDownTimer(new WordsetCountDownTimer(this, duration, 1000L).start());
        } catch (Exception ignored) {
        }
    }
}
