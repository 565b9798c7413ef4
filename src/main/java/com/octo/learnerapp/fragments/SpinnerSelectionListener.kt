/*
 * Stores each selected spinner position in a shared IntRef for the owner to read later; losing the
 * selection keeps the last value.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

class SpinnerSelectionListener(private val selectedIndex: Ref.IntRef) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedIndex.element = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
