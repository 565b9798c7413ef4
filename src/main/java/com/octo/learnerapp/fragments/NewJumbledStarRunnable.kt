/*
 * Makes the new jumbled fragment's animation view visible and plays star1.json in a loop. When the
 * fragment has no view, requireView throws and the empty catch turns the run into a no-op.
 */
package com.octo.learnerapp.fragments

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.octo.learnerapp.ViewIds

internal class NewJumbledStarRunnable(private val owner: NewJumbledFragment.NewJumbledFragmentHost) : Runnable {
    override fun run() {
        try {
            val animationView = owner.fragment
                .requireView()
                .findViewById<LottieAnimationView>(ViewIds.animationView)
            // If findViewById finds no matching view, this block is skipped.
            animationView?.run {
                visibility = View.VISIBLE
                setAnimation("star1.json")
                loop(true)
                playAnimation()
            }
        } catch (_: Exception) {
        }
    }
}
