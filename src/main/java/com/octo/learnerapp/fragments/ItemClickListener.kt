package com.octo.learnerapp.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickListener(
    private val adapter: JumbledWordAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The position is read at click time, so it follows later moves. A click on a row that is
        // being removed is ignored.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // Throws if no click listener has been set on the adapter.
        val cb = JumbledWordAdapter.getItemClickListenerOf(adapter)!!
        cb.onIntEvent(position)
    }
}
