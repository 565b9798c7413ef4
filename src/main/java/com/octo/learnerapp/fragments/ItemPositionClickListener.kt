/*
 * On click, passes the position field of the owner's item at the bound index to the owner's
 * listener; a null listener throws.
 */
package com.octo.learnerapp.fragments

import android.view.View

internal class ItemPositionClickListener(
    private val owner: SentenceBottomAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        SentenceBottomAdapter.getListener(owner)!!.onStepSelected(
            SentenceBottomAdapter.getItems(owner).get(
                position
            ).position
        )
    }
}
