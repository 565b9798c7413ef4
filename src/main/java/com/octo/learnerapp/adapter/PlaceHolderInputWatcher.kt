/*
 * Keeps one form row's answer in step with its text field. Nonempty input marks the answer
 * populated and stores it trimmed, while cleared input only resets the flag.
 */
package com.octo.learnerapp.adapter

import android.text.Editable
import android.text.TextWatcher

class PlaceHolderInputWatcher(private val adapter: PlaceholderAdapter, private val position:Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isNotEmpty()){
            adapter.answers[position].etPopulated = true
            adapter.answers[position].etValue = s.toString().trim()
        } else {
            // etValue keeps the last stored text.
            adapter.answers[position].etPopulated = false
        }
    }

    override fun afterTextChanged(s: Editable) {}


}
