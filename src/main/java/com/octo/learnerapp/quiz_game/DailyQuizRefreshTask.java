/*
 * Runnable that asks DailyQuizFragment.refreshQuiz to refresh the target's fragment, dropping any
 * exception so a failed refresh is silent.
 */
package com.octo.learnerapp.quiz_game;

final class DailyQuizRefreshTask implements Runnable {
    final DailyQuizFragment.DailyQuizRefreshTarget owner;

    DailyQuizRefreshTask(DailyQuizFragment.DailyQuizRefreshTarget target) {
        owner = target;
    }

    @Override
    public final void run() {
        try {
            DailyQuizFragment.refreshQuiz(owner.fragment);
        } catch (Exception ignored) {
        }
    }
}
