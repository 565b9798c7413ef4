/*
 * On a tap, reads the hint row's time label and compares it with a fixed prompt text; neither
 * outcome alters any view or stored value.
 */
package com.octo.learnerapp.fragments

import android.view.View

class TimeLabelClickListener(
    private val chatHolder: ChatFragment.ChatAdapter.HintViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        val label = chatHolder.timeText.text.toString()
        if (label == "टाइम चुनें ⏱️") {
            chatHolder.timeText.text.length
        }
    }
}
