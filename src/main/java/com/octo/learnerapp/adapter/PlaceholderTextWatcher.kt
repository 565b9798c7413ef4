/*
 * Keeps a PlaceHolder in PlaceholderInputAdapter's answerList in step with its input by writing
 * etValue and etPopulated on each change.
 */
package com.octo.learnerapp.adapter

import android.text.Editable
import android.text.TextWatcher

class PlaceholderTextWatcher(private val adapter: PlaceholderInputAdapter, private val position: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // For example, "  12 " stores "12" and populated. Clearing the field resets only the flag,
        // and etValue keeps its last text.
        if (s.isNotEmpty()) {
            adapter.answerList[position].etPopulated = true
            adapter.answerList[position].etValue = s.toString().trim()
        } else {
            adapter.answerList[position].etPopulated = false
        }
    }
}
