/*
 * Runnable that stops any animation on the fragment's avScoreAnim view. It looks the view up once
 * for the null check and again for the call; a missing view is skipped and other failures are
 * swallowed.
 */
package com.octo.learnerapp.quiz_game;

import com.airbnb.lottie.LottieAnimationView;

import com.octo.learnerapp.ViewIds;

final class ClearScoreAnimationTask implements Runnable {
    final DailyQuizFragment.DailyQuizScoreTarget owner;

    ClearScoreAnimationTask(DailyQuizFragment.DailyQuizScoreTarget target) {
        owner = target;
    }

    @Override
    public final void run() {
        try {
            if ((LottieAnimationView) owner.fragment.findViewById(ViewIds.avScoreAnim) != null) {
                ((LottieAnimationView) owner.fragment.findViewById(ViewIds.avScoreAnim))
                        .clearAnimation();
            }
        } catch (Exception ignored) {
        }
    }
}
