/*
 * Shows the chat fragment's Lottie animation view and starts star1.json looping, and does nothing
 * if that view is not found.
 */
package com.octo.learnerapp.fragments

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.octo.learnerapp.ViewIds

class DelayedStarAnimationRunnable(private val owner: AnimationHolder) : Runnable {
    override fun run() {
        // requireView throws when the fragment has no view, for example after it is destroyed, so
        // the catch lets a late post end quietly.
        try {
            if (owner.chatFragment.requireView().findViewById<LottieAnimationView>(ViewIds.animationView)!=null) {
                owner.chatFragment.requireView().findViewById<LottieAnimationView>(ViewIds.animationView).visibility = View.VISIBLE
                owner.chatFragment.requireView().findViewById<LottieAnimationView>(ViewIds.animationView).setAnimation("star1.json")
                owner.chatFragment.requireView().findViewById<LottieAnimationView>(ViewIds.animationView).loop(true)
                owner.chatFragment.requireView().findViewById<LottieAnimationView>(ViewIds.animationView).playAnimation()
            }
        }catch (e:Exception){
        }
    }
}
