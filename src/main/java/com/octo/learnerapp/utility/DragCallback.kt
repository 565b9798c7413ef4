/*
 * Sets up drag reordering of RecyclerView items through ItemTouchHelper. A long press starts a
 * drag, items can move in all four directions, and swiping is disabled. Each move between two
 * distinct positions is passed as a (from, to) pair to the supplied IntPairCallback, and a garbage
 * collection is requested when a drag ends.
 */
package com.octo.learnerapp.utility

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.adapter2.IntPairCallback

class DragCallback(private val itemAdapter: IntPairCallback) : ItemTouchHelper.Callback() {
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The gc request runs after the base class resets the dragged view, and any exception it
        // throws is ignored.
        super.clearView(recyclerView, viewHolder)
        try {
            Runtime.getRuntime().gc()
        } catch (ignore:Exception) {}
    }

    /**
     * Swipe flags are 0 and swiping is disabled, so this handler has nothing to do.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun isItemViewSwipeEnabled() = false

    override fun isLongPressDragEnabled() = true

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) = makeMovementFlags(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
    )

    /**
     * Returning true tells ItemTouchHelper the move happened; a move onto the same position is
     * refused and not forwarded.
     */
    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean {
        if (viewHolder.adapterPosition == target.adapterPosition) {
            return false
        }

        itemAdapter.onIntPair(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }
}
