/*
 * Runnable that loads done.json into the activity's cached doneAnimationView, turns looping off
 * and plays it once. It has no exception guard, so a missing view throws to the caller.
 */
package com.octo.learnerapp.slot_booking;

import com.airbnb.lottie.LottieAnimationView;

import com.octo.learnerapp.ViewIds;

final class DoneAnimationTask implements Runnable {
    final SlotActivity.DoneAnimationTarget owner;

    DoneAnimationTask(SlotActivity.DoneAnimationTarget target) {
        owner = target;
    }

    @Override
    public final void run() {
        ((LottieAnimationView) owner.activity.findCachedViewById(ViewIds.doneAnimationView)).setAnimation("done.json");
        ((LottieAnimationView) owner.activity.findCachedViewById(ViewIds.doneAnimationView)).loop(false);
        ((LottieAnimationView) owner.activity.findCachedViewById(ViewIds.doneAnimationView)).playAnimation();
    }
}
