/*
 * Forwards a click to the adapter's callback with the position captured at construction, not the
 * holder's position at click time.
 */
package com.octo.learnerapp.fragments

import android.view.View

internal class NewJumbledWordClickListener(
    private val owner: NewJumbledFragment.BottomCardAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val clickListener = owner.clickListener
        clickListener.onIntValue(position)
    }
}
