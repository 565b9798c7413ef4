package com.octo.learnerapp.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the holder's adapter position, read at click time so that it follows the rows' moves, to
 * the adapter's item callback. A click on a row that is being removed is ignored.
 */
class PositionClickListener2(val parent: WordAdapter, val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        parent.item.onIntEvent(position)
    }

}
