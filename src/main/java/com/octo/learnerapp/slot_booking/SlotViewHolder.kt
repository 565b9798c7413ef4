/*
 * Caches the text and image views of one list row, each found once by id in the item view, so an
 * adapter can fill them on every bind without repeated lookups.
 */
package com.octo.learnerapp.slot_booking

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class SlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvTime: TextView = itemView.findViewById(R.id.textSlot)
    val llSlot: LinearLayout = itemView.findViewById(R.id.llFrameLayout)
    val llSelected: ImageView = itemView.findViewById(R.id.icTickk)
    val tvSeats: TextView = itemView.findViewById(R.id.tvNoOfSeats)
    val ivIcon: ImageView = itemView.findViewById(R.id.hourGlass)
}
