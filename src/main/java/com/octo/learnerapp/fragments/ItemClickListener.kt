package com.octo.learnerapp.fragments

import android.view.View

class ItemClickListener(
    private val holder: JumbledWordAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Throws if no click listener has been set on the adapter.
        val cb = JumbledWordAdapter.getItemClickListenerOf(holder)!!
        cb.onIntEvent(position)
    }
}
