/*
 * Hands the given holder to the ItemTouchHelper in the shared reference to begin dragging; the
 * reference must be filled first.
 */
package com.octo.learnerapp.fragments

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

internal class NewJumbledStartDragAction(
    private val touchHelper: Ref.ObjectRef<ItemTouchHelper?>
) : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.element!!.startDrag(viewHolder)
    }
}
