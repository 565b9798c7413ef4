/*
 * On each animation end, invokes the layout's optional end callback, then resumes the layout from
 * the stored position unless it is paused; start, repeat and cancel events do nothing.
 */
package com.galnevo.fillprogresslayout

import android.animation.Animator

internal class FillProgressAnimationListener(
    private val layout: FillProgressLayout,
    private val position: Int
) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        layout.animEndCallback?.invoke(layout)
        if (!layout.isAnimationPaused) {
            layout.resumeAnimation(position)
        }

    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
