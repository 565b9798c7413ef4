package com.octo.learnerapp.fragments

import android.view.View

class MistakeFixClickListener(
    private val findMistakesHolder: FindMistakesFragment.MistakeWordAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Throws if no item callback has been set on the adapter.
        val cb = findMistakesHolder.getItemClicked()!!
        cb.onStart(position)
    }
}
