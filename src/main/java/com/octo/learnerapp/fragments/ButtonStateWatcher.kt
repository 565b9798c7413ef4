/*
 * Keeps an event row's confirm button in step with a text field. Only afterTextChanged acts: when
 * the field holds text, it enables the button and gives it the active rounded background; when the
 * field is empty, it disables the button and gives it the disabled background.
 */
package com.octo.learnerapp.fragments

import android.text.Editable
import android.text.TextWatcher
import com.octo.learnerapp.R
import com.octo.learnerapp.fragments.ChatFragment.ChatAdapter.EventViewHolder

internal class ButtonStateWatcher(private val owner: EventViewHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        // The !! throws if a null Editable arrives. Any non-empty text, even a single space,
        // enables the button.
        if (editable!!.isNotEmpty()) {
            EventViewHolder.getConfirmButton(owner).isEnabled = true
            EventViewHolder.getConfirmButton(owner).setBackgroundResource(R.drawable.start_session_rounded_corners)
        } else {
            EventViewHolder.getConfirmButton(owner).isEnabled = false
            EventViewHolder.getConfirmButton(owner).setBackgroundResource(R.drawable.start_session_rounded_corners_disable)
        }
    }
}
