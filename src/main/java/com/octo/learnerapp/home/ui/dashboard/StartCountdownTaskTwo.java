/*
 * Runnable that starts a GrammarCountDownTimer for the stored duration, ticking at an interval of
 * 1000, and records the started timer on the fragment of its ActiveGrammarViewHolder owner,
 * discarding any exception.
 */
package com.octo.learnerapp.home.ui.dashboard;

public final class StartCountdownTaskTwo implements Runnable {
    final DashboardFragment.DashboardAdapter.ActiveGrammarViewHolder owner;
    final long duration;

    StartCountdownTaskTwo(DashboardFragment.DashboardAdapter.ActiveGrammarViewHolder owner, long duration) {
        this.owner = owner;
        this.duration = duration;
    }

    @Override
    public final void run() {
        try {
            owner.adapter.fragment.setCountDownTimer(new GrammarCountDownTimer(this, duration, 1000L).start());
        } catch (Exception ignored) {
        }
    }
}
