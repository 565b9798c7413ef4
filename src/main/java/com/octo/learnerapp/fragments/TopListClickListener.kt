/*
 * Reports a tap to the adapter's listener, passing the position fixed at construction and that
 * item's text.
 */
package com.octo.learnerapp.fragments

import android.view.View

class TopListClickListener(
    private val holder: LearnWordsFragment.TopListAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val cb = holder.getListener()!!
        cb.onResult(position, holder.getTopItems()[position].text)
    }
}
