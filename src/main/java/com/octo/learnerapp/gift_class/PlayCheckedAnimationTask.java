/*
 * Runnable that plays the checked.json Lottie animation in the congratulations screen's
 * animationView, which it finds through the cached-view lookup of the activity held by its
 * ShowCheckedCallback owner.
 */
package com.octo.learnerapp.gift_class;

import com.airbnb.lottie.LottieAnimationView;
import com.octo.learnerapp.ViewIds;

final class PlayCheckedAnimationTask implements Runnable {
    final CongratulationsActivity.ShowCheckedCallback owner;

    PlayCheckedAnimationTask(CongratulationsActivity.ShowCheckedCallback owner) {
        this.owner = owner;
    }

    /**
     * Sets the asset, turns looping off so the animation plays a single pass, then starts
     * playback.
     */
    @Override
    public final void run() {
        ((LottieAnimationView) owner.activity.findCachedViewById(ViewIds.animationView)).setAnimation("checked.json");
        ((LottieAnimationView) owner.activity.findCachedViewById(ViewIds.animationView)).loop(false);
        ((LottieAnimationView) owner.activity.findCachedViewById(ViewIds.animationView)).playAnimation();
    }
}
