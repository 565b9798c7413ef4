/*
 * Runnable that sets the fragment's cached Lottie view to the done.json asset, turns looping off
 * and starts it.
 */
package com.octo.learnerapp.doubt;

import com.airbnb.lottie.LottieAnimationView;
import com.octo.learnerapp.ViewIds;

final class DoneAnimationTask implements Runnable {
    final DoubtFragment.Callback owner;

    DoneAnimationTask(DoubtFragment.Callback callback) {
        super();
        this.owner = callback;
    }

    /**
     * loop(false) is set before playAnimation so the done animation plays one pass and stops.
     */
    @Override
    public final void run() {
        ((LottieAnimationView) this.owner.fragment.findCachedView(ViewIds.animationView)).setAnimation("done.json");
        ((LottieAnimationView) this.owner.fragment.findCachedView(ViewIds.animationView)).loop(false);
        ((LottieAnimationView) this.owner.fragment.findCachedView(ViewIds.animationView)).playAnimation();
    }
}
