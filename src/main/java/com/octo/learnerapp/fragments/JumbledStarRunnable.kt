/*
 * Shows a looping star1.json animation in the jumbled fragment's view. If the fragment no longer
 * has a view, requireView throws, and the catch makes the run do nothing.
 */
package com.octo.learnerapp.fragments

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.octo.learnerapp.ViewIds

internal class JumbledStarRunnable(private val owner: JumbledFragment.JumbledFragmentHost) : Runnable {
    override fun run() {
        try {
            val view = owner.fragment.requireView().findViewById<LottieAnimationView>(ViewIds.animationView)
            // The safe call skips the setup when no view with that id is found.
            view?.run {
                visibility = View.VISIBLE
                setAnimation("star1.json")
                loop(true)
                playAnimation()
            }
        } catch (_: Exception) {
        }
    }
}
