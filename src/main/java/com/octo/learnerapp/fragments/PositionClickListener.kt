package com.octo.learnerapp.fragments

import android.view.View

/**
 * Reports the bound adapter position to the adapter's item callback.
 */
class PositionClickListener(private val owner: WordCardAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        WordCardAdapter.getItem(owner).onIntEvent(position)
    }
}
