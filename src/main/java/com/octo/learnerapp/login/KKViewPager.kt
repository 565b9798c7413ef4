/*
 * Fades pages only while both the animation flag and the fade flag are on. Either setter rebuilds
 * the transformer, so the two calls can come in any order.
 */
package com.octo.learnerapp.login

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose pages can fade as they slide: with fading on, a page that is off by a fraction
 * f of its width is drawn at alpha 1 - f × fadeFactor. With the animation off, pages slide plainly.
 */
class KKViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var animationEnabled = false
    private var fadeEnabled = false
    private var fadeFactor = 0.5f

    fun setAnimationEnabled(enabled: Boolean) {
        animationEnabled = enabled
        updateTransformer()
    }

    fun setFadeEnabled(enabled: Boolean) {
        fadeEnabled = enabled
        updateTransformer()
    }

    fun setFadeFactor(factor: Float) {
        // Only the field changes: the transformer reads fadeFactor on every frame, so a new factor
        // applies from the next scroll without a rebuild.
        fadeFactor = factor
    }

    private fun updateTransformer() {
        // position is the page's offset in page widths, capped at 1. With fadeFactor 0.5, a page
        // at -0.4 gets alpha 0.8, and any page a full width away or more gets 0.5.
        setPageTransformer(false, if (animationEnabled && fadeEnabled) PageTransformer { page: View, position: Float ->
            page.alpha = 1f - Math.min(1f, Math.abs(position)) * fadeFactor
        } else null)
    }
}
