/*
 * On each click, passes the position fixed at construction to the adapter's bottom-item callback.
 */
package com.octo.learnerapp.fragments

import android.view.View

internal class OptionClickListener3(
    private val owner: NewJumbledFragment2.BottomCardsAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val clickListener = owner.bottomItemClick
        clickListener.onIntValue(position)
    }
}
