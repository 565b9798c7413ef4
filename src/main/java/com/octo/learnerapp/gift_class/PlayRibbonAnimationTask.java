/*
 * Runnable that plays the ribbon.json Lottie animation in animationView1 of the activity held by
 * its ShowRibbonCallback owner, looking the view up each time through the cached-view lookup.
 */
package com.octo.learnerapp.gift_class;

import com.airbnb.lottie.LottieAnimationView;
import com.octo.learnerapp.ViewIds;

final class PlayRibbonAnimationTask implements Runnable {
    final CongratulationsActivity.ShowRibbonCallback owner;

    PlayRibbonAnimationTask(CongratulationsActivity.ShowRibbonCallback owner) {
        this.owner = owner;
    }

    /**
     * The asset is set before looping is turned off and playback starts, so the ribbon plays one
     * pass.
     */
    @Override
    public final void run() {
        ((LottieAnimationView) owner.activity.findCachedViewById(ViewIds.animationView1)).setAnimation("ribbon.json");
        ((LottieAnimationView) owner.activity.findCachedViewById(ViewIds.animationView1)).loop(false);
        ((LottieAnimationView) owner.activity.findCachedViewById(ViewIds.animationView1)).playAnimation();
    }
}
