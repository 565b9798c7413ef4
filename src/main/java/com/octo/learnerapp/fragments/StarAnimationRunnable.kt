/*
 * Shows the chat fragment's Lottie animation view and starts star1.json looping.
 */
package com.octo.learnerapp.fragments

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.octo.learnerapp.ViewIds

class StarAnimationRunnable(private val owner: ShowStarAnimation1) : Runnable {
    /**
     * Unlike DelayedStarAnimationRunnable, this has no null check or catch, so a destroyed view or
     * an absent id makes these lookups throw on the handler thread.
     */
    override fun run() {
        val animationView = owner.chatFragment.requireView().findViewById<LottieAnimationView>(ViewIds.animationView)

        animationView.visibility = View.VISIBLE
        val imageView = owner.chatFragment.requireView().findViewById(ViewIds.animationView) as (LottieAnimationView)
        imageView.setAnimation("star1.json")
        owner.chatFragment.requireView().findViewById<LottieAnimationView>(ViewIds.animationView).loop(true)
        owner.chatFragment.requireView().findViewById<LottieAnimationView>(ViewIds.animationView).playAnimation()
    }
}
