/*
 * Holds the views of one day row, looked up once when the holder is created, so binding code can
 * set text, images and visibility without calling findViewById again.
 */
package com.octo.learnerapp.slot_booking

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

/**
 * One day of the day list (slots_adapter): its name, its part-of-day image, the tick or badge in
 * the corner and the pointer towards the times below.
 */
class SlotDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val frameLayout: FrameLayout = itemView.findViewById(R.id.flDayLayout)
    val slotText: TextView = itemView.findViewById(R.id.tvDay)
    val slotImage: ImageView = itemView.findViewById(R.id.ivImage)
    val tickIcon: ImageView = itemView.findViewById(R.id.icTick)
    val pointerIcon: ImageView = itemView.findViewById(R.id.ivArrow)
}
