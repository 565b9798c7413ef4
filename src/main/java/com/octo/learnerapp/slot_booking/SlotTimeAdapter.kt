/*
 * Lists the sales call-back times, taking each row's text and selected look from its
 * SalesTimeSlot. Every bound row gets a TimeSlotClickListener carrying this adapter and the row's
 * position. selectedValue and selectedPosition start from the first slot marked selected, and from
 * then on change only through setSelectedValue and updateSelection.
 */
package com.octo.learnerapp.slot_booking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.model.SalesTimeSlot

/**
 * The call-back times of the sales flow, one row each; a tap (TimeSlotClickListener) makes that
 * row the only selected one. SlotTimeAdapter2 is the teacher-class booking adapter, not this one.
 */
class SlotTimeAdapter(private val slots: MutableList<SalesTimeSlot>, private val context: Context) :
    RecyclerView.Adapter<SlotTimeAdapter.TimeViewHolder>() {

    /** The chosen time: "" until a row is tapped. */
    private var selectedValue = slots.firstOrNull { it.isSelected }?.value ?: ""
    /**
     * This is -1 when no slot starts selected; for example, slots marked [false, true] give 1.
     */
    private var selectedPosition = slots.indexOfFirst { it.isSelected }

    class TimeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.tvTime)
    }

    fun selectedTime(): String? = selectedValue

    fun setSelectedValue(value: String) {
        selectedValue = value
    }

    fun updateSelection(position: Int) {
        selectedPosition = position
    }

    override fun getItemCount(): Int = slots.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder =
        TimeViewHolder(LayoutInflater.from(context).inflate(R.layout.sales_time_slot_item, parent, false))

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        holder.time.text = slots[position].value
        // The row's look follows the slot's own isSelected flag, not selectedPosition, so a change
        // shows only once that flag changes and the row is bound again.
        holder.time.isSelected = slots[position].isSelected
        // A new listener is set on every bind, because a recycled view may now show a different
        // position.
        holder.itemView.setOnClickListener(TimeSlotClickListener(this, position))
    }

    companion object {
        @JvmStatic
        fun getSlots(owner: SlotTimeAdapter): List<SalesTimeSlot> = owner.slots
    }
}
