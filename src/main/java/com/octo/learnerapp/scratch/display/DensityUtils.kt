/*
 * Converts a dp length to pixels by multiplying it by the display density.
 */
package com.octo.learnerapp.scratch.display

import android.content.Context

object DensityUtils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float {

        return (dp * context.resources.displayMetrics.density)
    }
}
