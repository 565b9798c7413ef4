/*
 * Runnable that plays done.json once in the mentor demo activity's doneAnimationView, reached
 * through the DoneCallback owner's activity and its cached-view lookup. It sets the asset first,
 * then turns looping off, then starts playback.
 */
package com.octo.learnerapp.home.mentor_demo;

import com.airbnb.lottie.LottieAnimationView;
import com.octo.learnerapp.ViewIds;

final class ShowDoneAnimationTask implements Runnable {
    final MentorDemoActivity.DoneCallback owner;

    ShowDoneAnimationTask(MentorDemoActivity.DoneCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ((LottieAnimationView) owner.activity.findCachedViewById(ViewIds.doneAnimationView)).setAnimation("done.json");
                        ((LottieAnimationView) owner.activity.findCachedViewById(ViewIds.doneAnimationView)).loop(false);
                        ((LottieAnimationView) owner.activity.findCachedViewById(ViewIds.doneAnimationView)).playAnimation();
    }
}
