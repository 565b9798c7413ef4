/*
 * Forwards a card tap to the adapter's listener, passing the position stored in the CardItemModel
 * rather than the adapter row index.
 */
package com.octo.learnerapp.fragments

import android.view.View
import com.octo.learnerapp.model.CardItemModel

class CardClickListener(private val cardAdapter: AnswerAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        cardAdapter.listener!!.onCountChanged((cardAdapter.items[position] as CardItemModel).position)
    }
}
