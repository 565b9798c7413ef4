package com.octo.learnerapp.slot_booking

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

/**
 * Each view is looked up once per holder. A missing id throws at construction because the fields
 * are non-null.
 */
class SlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val slotText: TextView = itemView.findViewById(R.id.textSlot)
    val frameLayout: LinearLayout = itemView.findViewById(R.id.llFrameLayout)
    val tickIcon: ImageView = itemView.findViewById(R.id.icTickk)
    val seatCountText: TextView = itemView.findViewById(R.id.tvNoOfSeats)
    val hourGlassIcon: ImageView = itemView.findViewById(R.id.hourGlass)
}
