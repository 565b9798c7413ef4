package com.octo.learnerapp.practice

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.octo.learnerapp.ViewIds

/**
 * Shows the celebration overlay in the practice fragment. It makes the llAnim container visible,
 * loads celebration.json into the animation view, sets it to loop, and starts it. Each requireView
 * call throws if the fragment has no view, so this must run while the view exists.
 */
internal class CelebrationRunnable (private val fragment: PracticeFragment.CelebrationTask): Runnable {
    override fun run() {
        fragment.fragment.requireView().findViewById<ConstraintLayout>(ViewIds.llAnim).visibility = View.VISIBLE
        fragment.fragment.requireView().findViewById<LottieAnimationView>(ViewIds.animationView).setAnimation("celebration.json")
        fragment.fragment.requireView().findViewById<LottieAnimationView>(ViewIds.animationView).loop(true)
        fragment.fragment.requireView().findViewById<LottieAnimationView>(ViewIds.animationView).playAnimation()
    }
}
