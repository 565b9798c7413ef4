/*
 * Passes a tap to the adapter's itemClicked callback as onEnd, using the position fixed at
 * construction.
 */
package com.octo.learnerapp.fragments

import android.view.View

class MistakeInfoClickListener(
    private val findMistakesHolder: FindMistakesFragment.MistakeWordAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val cb = findMistakesHolder.itemClicked
        cb.onEnd(position)
    }
}
