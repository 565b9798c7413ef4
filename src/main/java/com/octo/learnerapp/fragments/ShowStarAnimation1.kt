/*
 * Queues the star animation now and hides it two PAUSEs later, both on the fragment's handler, so
 * the hide comes after the animation has started.
 */
package com.octo.learnerapp.fragments

/** A star won: its animation for a moment (StarAnimationRunnable). */
class ShowStarAnimation1(@JvmField val chatFragment: ChatFragment) : Runnable {
    override fun run() {
        chatFragment.handler.post(StarAnimationRunnable(this))
        chatFragment.handler.postDelayed({ chatFragment.hideAnimation() }, 2 * ChatFragment.PAUSE)
    }
}
