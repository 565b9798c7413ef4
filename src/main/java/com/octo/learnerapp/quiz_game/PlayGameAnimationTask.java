/*
 * Runnable that loads the target's animation into the fragment's avGame Lottie view and plays it
 * once. It has no try block, so a missing view makes it throw to whoever runs it.
 */
package com.octo.learnerapp.quiz_game;

import com.airbnb.lottie.LottieAnimationView;

import com.octo.learnerapp.ViewIds;

final class PlayGameAnimationTask implements Runnable {
    final DailyQuizFragment.DailyQuizAnimationTarget owner;

    PlayGameAnimationTask(DailyQuizFragment.DailyQuizAnimationTarget target) {
        owner = target;
    }

    @Override
    public final void run() {
        ((LottieAnimationView) owner.fragment.findViewById(ViewIds.avGame))
                .setAnimation(owner.animation);
        ((LottieAnimationView) owner.fragment.findViewById(ViewIds.avGame)).loop(false);
        ((LottieAnimationView) owner.fragment.findViewById(ViewIds.avGame)).playAnimation();
    }
}
