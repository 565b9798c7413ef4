/*
 * Reacts to a tap on one answer card by flagging that answer hidden in the adapter's list, then
 * reporting its position and name.
 */
package com.octo.learnerapp.fragments

import android.view.View

internal class AnswerClickListener(
    private val adapter: AnswerListAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // hide the chosen answer and report it
        AnswerListAdapter.answersOf(adapter)[position].hidden = true
        // Only the model flag changes here; the card's look switches to the shadow when the
        // adapter next binds this row.
        AnswerListAdapter.bottomItemClickOf(adapter)!!.onIntString(
            position,
            AnswerListAdapter.answersOf(adapter).get(position).name
        )
    }
}
