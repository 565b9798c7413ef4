/*
 * Runnable that plays unlocked.json once on the activity's cached animationView2, then posts a
 * BookedLayoutSwitcher to the activity's handler.
 */
package com.octo.learnerapp.slot_booking;

import com.airbnb.lottie.LottieAnimationView;

import com.octo.learnerapp.ViewIds;

final class UnlockAnimationTask implements Runnable {
    final SlotActivity.UnlockAnimationTarget owner;

    UnlockAnimationTask(SlotActivity.UnlockAnimationTarget target) {
        owner = target;
    }

    @Override
    public final void run() {
        ((LottieAnimationView) owner.activity.findCachedViewById(ViewIds.animationView2)).setAnimation("unlocked.json");
        ((LottieAnimationView) owner.activity.findCachedViewById(ViewIds.animationView2)).loop(false);
        ((LottieAnimationView) owner.activity.findCachedViewById(ViewIds.animationView2)).playAnimation();
        // Posted with a 2000 ms delay and a reference to this task, so the follow-up runs about
        // two seconds after playAnimation is called, on the handler's thread.
        SlotActivity.getHandler(owner.activity)
                .postDelayed(new BookedLayoutSwitcher(this), 2000L);
    }
}
