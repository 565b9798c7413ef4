/*
 * Mirrors a text field into the adapter's answer at a fixed position on every change, and ignores
 * the before and after callbacks.
 */
package com.octo.learnerapp.adapter

import android.text.Editable
import android.text.TextWatcher

class PlaceHolderTextWatcher(private val adapter: PlaceholderAdapter, private val position: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isNotEmpty()) {
            adapter.answers[position].etPopulated = true
            // Whitespace-only input trims to an empty value but still counts as populated.
            adapter.answers[position].etValue = s.toString().trim()
        } else {
            adapter.answers[position].etPopulated = false
        }
    }

    override fun afterTextChanged(s: Editable) {

    }
}
