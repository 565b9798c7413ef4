package com.octo.learnerapp.fragments

import android.view.View

/**
 * Reports the bound adapter position; item must be set before any click, or the !! throws.
 */
class PositionClickListener(private val owner: WordCardAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.item!!.onIntEvent(position)
    }
}
