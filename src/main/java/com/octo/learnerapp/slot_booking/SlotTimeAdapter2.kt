/*
 * RecyclerView adapter that shows a list of Slot objects as time tiles and tracks a single chosen
 * slot. onBindViewHolder styles each row from its isChecked and slot_disabled flags and the theme
 * number, then attaches a SlotClickListener holding the adapter and the row position. The
 * companion functions give that listener access to the private list, the context, selectSlot and
 * showDisabledDialog. selectedTime, selectedSlotCode and dayLabel are public read-only state,
 * written by selectSlot and by binding a checked row.
 */
package com.octo.learnerapp.slot_booking

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.model.Slot

class SlotTimeAdapter2(
    answerList: List<Slot>,
    slotActivity: SlotActivity,
    private var theme: Int, private val enableListener: SlotSelectionListener, dialogListener: SlotDetailsListener
) : RecyclerView.Adapter<SlotViewHolder>() {
    /**
     * This is the list object that was passed in, and isChecked is written straight into its Slot
     * items, so the caller's list sees every selection change.
     */
    private var slots: List<Slot> = answerList
    private val context: Context = slotActivity
    var selectedTime : String
        private set
    /**
     * Set only while a checked row is bound, to a fixed word chosen by theme. With a theme other
     * than 0, 1 or 2 it keeps its previous value.
     */
    var dayLabel : String
        private set
    var selectedSlotCode : Int
        private set
    val dialogListener: SlotDetailsListener = dialogListener
    init {
        this.selectedTime = ""
        this.dayLabel = ""
        this.selectedSlotCode = -1
    }

    /**
     * Records the slot's time and code, clears isChecked on every slot and sets it on this one, so
     * at most one slot stays checked. notifyDataSetChanged then rebinds all rows, which restyles
     * them and gives the click listeners fresh positions. Example: with slot 1 checked,
     * selectSlot(3) unchecks 1, checks 3 and redraws both.
     */
    private fun selectSlot(position: Int) {
        selectedTime = slots[position].time
        selectedSlotCode = slots[position].slot_code
        for (i2 in slots.indices) {
            slots[i2].isChecked = false
        }
        slots[position].isChecked = true
        notifyDataSetChanged()
        // Called after the rebind is requested, and passed 0 whichever position was picked.
        enableListener.onItemSelected(0)

    }

    /**
     * Builds a dialog from alert_dialog_holiday for a disabled slot. The icon follows
     * slot_disabled_type: "holiday" and "full" get their own images, and any other value gets the
     * time-out image. slot_disabled_msg replaces the layout's text only when it is non-empty.
     */
    private fun showDisabledDialog(position : Int, ctx: Context){
        val v: View = LayoutInflater.from(ctx).inflate(R.layout.alert_dialog_holiday, null)
        val dialog = AlertDialog.Builder(ctx).setView(v)
        val dialo = dialog.create()
        // Clears the dialog window's own background so only the inflated layout is drawn.
        dialo.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvText = v.findViewById<TextView>(R.id.tvText)
        val msg = slots[position].slot_disabled_msg
        val ivImage = v.findViewById<ImageView>(R.id.ivImage)
        when (slots[position].slot_disabled_type){
            "holiday" -> ivImage.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_special_holiday))
            "full" -> ivImage.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_full_image))
            else -> ivImage.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_time_out))
        }
        if(msg != "") tvText.text = msg

        val tvAction = v.findViewById<TextView>(R.id.tvAction)
        tvAction.text = "Okay"
        // The listener gets the dialog instance from create(), not the builder.
        tvAction.setOnClickListener(AlertDismissListener(dialo))

        dialo.show()
    }

    override fun getItemCount(): Int {
        return slots.size
    }

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        // The time sits on a second line under a fixed prefix word.
        holder.tvTime.text = "रात" + "\n" + slots.get(position).time
        // Row views are recycled, so the icon is hidden first. Only a disabled "full", "frozen" or
        // "freezed" row makes it visible again.
        holder.ivIcon.visibility = View.INVISIBLE
        // Binding a checked row also refreshes selectedTime and selectedSlotCode, so a slot
        // already checked in the incoming list becomes the selection as soon as it is bound.
        if (slots[position].isChecked) {
            selectedTime = slots[position].time
            selectedSlotCode = slots[position].slot_code
            holder.llSelected.visibility = View.VISIBLE
            holder.tvSeats.visibility = View.GONE
            holder.tvTime.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            // Theme picks both the selected background and dayLabel. A theme outside 0, 1 and 2
            // matches no branch and leaves both unchanged.
            when (theme) {
                0 -> {
                    holder.llSlot.setBackgroundResource(R.drawable.slot_selected_blue_bg)
                    dayLabel = "आज"
                }
                1 -> {
                    holder.llSlot.setBackgroundResource(R.drawable.slot_selected_lightblue_bg)
                    dayLabel = "कल"
                }
                2 -> {
                    holder.llSlot.setBackgroundResource(R.drawable.slot_selected_orange_bg)
                    dayLabel = "परसों"
                }
            }
        } else {
            holder.llSelected.visibility = View.GONE
            holder.tvSeats.visibility = View.VISIBLE
            holder.tvSeats.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_text_hindi
                )
            )
            holder.tvSeats.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_seat
                ), null, null, null
            )
            // Example: total_seats 3 and max_seats 10 give "3 / 10 seats left".
            holder.tvSeats.text =
                slots.get(position).total_seats.toString() + " / " + slots.get(position).max_seats.toString() + " seats left"

            // Disabled rows get gray styling whatever the theme, and swap out the seat icon set
            // just above.
            if (slots[position].slot_disabled){
                holder.tvSeats.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_seat_disabled
                    ), null, null, null
                )
                holder.llSlot.setBackgroundResource(R.drawable.slot_time_gray_bg)
                holder.tvTime.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.normal
                    )
                )
                holder.tvSeats.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.normal
                    )
                )
                when (slots[position].slot_disabled_type){
                    "full" -> {
                        holder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_full_icon))
                        holder.ivIcon.visibility = View.VISIBLE
                    }
                    "frozen", "freezed" -> {
                        holder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_frozen))
                        holder.ivIcon.visibility = View.VISIBLE
                        holder.tvSeats.visibility = View.GONE
                        // Frozen rows hide the seat text and give the icon layout params of height
                        // 80 and width 108 pixels.
                        holder.ivIcon.getLayoutParams().height = 80
                        holder.ivIcon.layoutParams.width = 108
                    }
                    else -> holder.ivIcon.visibility = View.INVISIBLE
                }
            }
            else{
                // Enabled, unchecked rows use the same theme numbers as the checked branch, with
                // the unselected backgrounds and a text color for each theme.
                when (theme) {
                    0 -> {
                        holder.llSlot.setBackgroundResource(R.drawable.slot_time_blue_bg)
                        holder.tvTime.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.slot_text1
                            )
                        )
                    }
                    1 -> {
                        holder.llSlot.setBackgroundResource(R.drawable.slot_time_bg)
                        holder.tvTime.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.slot_text2
                            )
                        )
                    }
                    2 -> {
                        holder.llSlot.setBackgroundResource(R.drawable.slot_time_orange_bg)
                        holder.tvTime.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.slot_text3
                            )
                        )
                    }
                }
            }
            slots[position].isChecked = false
        }

        // A disabled slot shows the reason instead of being selected. The position is captured
        // when the view is bound, so tap handling relies on notifyDataSetChanged rebinding the
        // views after any list change.
        holder.llSlot.setOnClickListener(SlotClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.slots_time_adapter, parent, false)
        return SlotViewHolder(v)
    }

    /** The members that SlotClickListener reaches from Java. */
    companion object {
        /**
         * Each function forwards to the instance member with the same arguments, so those members
         * can stay private.
         */
        @JvmStatic fun getSlots(owner: SlotTimeAdapter2) = owner.slots
        @JvmStatic fun getContext(owner: SlotTimeAdapter2) = owner.context
        @JvmStatic fun selectSlotAt(owner: SlotTimeAdapter2, position: Int) = owner.selectSlot(position)
        @JvmStatic fun showDisabledDialogAt(owner: SlotTimeAdapter2, position: Int, ctx: Context) = owner.showDisabledDialog(position, ctx)
    }
}
