/*
 * Runnable that, when run, shows flAnimView in the given DailyQuizFullScreenNotification and plays
 * the swipe.json Lottie animation on a loop; it touches views, so it must run on the UI thread.
 */
package com.octo.learnerapp.fcm

import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.octo.learnerapp.R

class SwipeAnimRunnable(private val dailyQuizActivity: DailyQuizFullScreenNotification) : Runnable {
    override fun run() {
        dailyQuizActivity.findViewById<FrameLayout>(R.id.flAnimView).visibility = View.VISIBLE
        dailyQuizActivity.findViewById<LottieAnimationView>(R.id.animSwipe).setAnimation("swipe.json")
        dailyQuizActivity.findViewById<LottieAnimationView>(R.id.animSwipe).loop(true)
        dailyQuizActivity.findViewById<LottieAnimationView>(R.id.animSwipe).playAnimation()
    }

}
