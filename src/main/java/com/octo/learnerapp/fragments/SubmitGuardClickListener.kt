/*
 * Guards the confirm step of an event row. When the name list is hidden, it binds the entry at
 * once. When the list is shown, it requires at least one filled placeholder first.
 */
package com.octo.learnerapp.fragments

import android.view.View
import com.octo.learnerapp.fragments.ChatFragment.ChatAdapter.EventViewHolder

internal class SubmitGuardClickListener(
    private val holder: EventViewHolder,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (EventViewHolder.getNameList(holder).visibility != View.VISIBLE) {
            EventViewHolder.bindEntry(holder, position)
            return
        }

        // Continue only once at least one placeholder has been filled in.
        val placeholderList = EventViewHolder.getPlaceholderGroup(holder)!!.answerList
        var ready = false
        for (item in placeholderList) {
            if (item.etPopulated) {
                ready = true
                break
            }
        }
        // With an empty answer list, ready stays false, the button state is left alone and nothing
        // is bound.
        if (placeholderList.isNotEmpty()) {
            EventViewHolder.getConfirmButton(holder).isEnabled = ready
        }
        if (ready) {
            EventViewHolder.bindEntry(holder, position)
        }
    }
}
