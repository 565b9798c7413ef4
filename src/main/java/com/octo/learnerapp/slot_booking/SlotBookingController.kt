/*
 * Binds a list of day entries into rows styled by position, keeps at most one day checked, and
 * opens a popup when a tapped day has no open slots. A tap on a day with slots goes through
 * updateSelection, which marks only that day as checked, hands its slots to the SlotListListener
 * and rebinds every row. Binding then reads isChecked and hadChecked to pick selected or
 * unselected styling, and records the chosen name and date for the public getters. Days without
 * slots lead to one of three dialogs; each lists the first three days, hides the disabled ones,
 * and wires its buttons to listener classes that reach back into this adapter through the
 * companion object's static helpers. The day list is the caller's own list, changed in place, and
 * the popups index it at 0, 1 and 2, so they need at least three entries.
 */
package com.octo.learnerapp.slot_booking

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnevo.fillprogresslayout.FillProgressLayout
import com.octo.learnerapp.R
import com.octo.learnerapp.model.SlotsList
import com.octo.learnerapp.utility.LearnerAnalytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.internal.Ref

/** Adapter listing the bookable days, with popups for days that cannot be booked */
class SlotBookingController(answerList: MutableList<SlotsList>, slotActivity: SlotActivity, populateRBottom: SlotListListener) :
    RecyclerView.Adapter<SlotDetailViewHolder>() {

    /**
     * Stays false until the first successful day tap. While it is false, unchecked rows bind with
     * the selected-colour backgrounds; once it is true, they bind with the unselected ones and are
     * unchecked again.
     */
    private var hadChecked: Boolean = false
    /**
     * Holds the caller's list itself, so isChecked changes made here are visible to the caller,
     * and every row and popup reads from it.
     */
    private var slots: MutableList<SlotsList> = answerList

    init {
        // Allocated during construction; the results are not kept
        ArrayList<SlotsList>()
        Handler()
    }

    /**
     * Updated both when a checked row is bound and in updateSelection; stays empty until either
     * happens.
     */
    private var selectedDisplayName_ = ""
    private var listener: SlotListListener = populateRBottom
    private var selectedDate_ = ""
    private val context: Context = slotActivity

    /**
     * Date of the last selected day, trimmed of surrounding whitespace when it is stored.
     */
    val selectedDate: String
        get() = selectedDate_

    val selectedDisplayName: String
        get() = selectedDisplayName_

    override fun getItemCount(): Int {
        return this.slots.size
    }


    /**
     * Hides the tick first because holders are recycled. A checked row gets the selected
     * background, the tick and a position-specific pointer arrow, and also rewrites
     * selectedDisplayName_ and selectedDate_. Only positions 0, 1 and 2 get a background and image
     * here; other positions keep whatever the recycled view already showed.
     */
    override fun onBindViewHolder(holder: SlotDetailViewHolder, position: Int) {
        holder.tickIcon.visibility = View.GONE
        if (slots[position].isChecked) {
            selectedDisplayName_ = slots[position].display_name
            selectedDate_ = slots[position].date.trim()
            holder.tickIcon.visibility = View.VISIBLE
            holder.tickIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tick_top))
            when (position) {
                0 -> {
                    holder.frameLayout.setBackgroundResource(R.drawable.slot_selected_blue_bg)
                    holder.slotImage.setImageDrawable(context.resources.getDrawable(R.drawable.ic_slot_morning_icon))
                    holder.pointerIcon.visibility = View.VISIBLE
                    holder.pointerIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_slot_arrow1))
                }
                1 -> {
                    holder.frameLayout.setBackgroundResource(R.drawable.slot_selected_lightblue_bg)
                    holder.slotImage.setImageDrawable(context.resources.getDrawable(R.drawable.ic_slot_afternoon))
                    holder.pointerIcon.visibility = View.VISIBLE
                    holder.pointerIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_slot_arrow2))
                }
                2 -> {
                    holder.frameLayout.setBackgroundResource(R.drawable.slot_selected_orange_bg)
                    holder.slotImage.setImageDrawable(context.resources.getDrawable(R.drawable.ic_slot_evening_icon))
                    holder.pointerIcon.visibility = View.VISIBLE
                    holder.pointerIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_slot_arrow3))
                }
            }
        } else {
            // After a first selection, every unchecked row is drawn with the unselected background
            // and its flag is cleared. Example: after position 2 is tapped, rows 0 and 1 bind here
            // with slot_unselected_blue_bg and slot_unselected_lightblue_bg.
            if (hadChecked) {
                holder.tickIcon.visibility = View.GONE
                holder.pointerIcon.visibility = View.GONE
                when (position) {
                    0 -> {
                        holder.frameLayout.setBackgroundResource(R.drawable.slot_unselected_blue_bg)
                        holder.slotImage.setImageDrawable(context.resources.getDrawable(R.drawable.ic_slot_morning_icon))
                    }
                    1 -> {
                        holder.frameLayout.setBackgroundResource(R.drawable.slot_unselected_lightblue_bg)
                        holder.slotImage.setImageDrawable(context.resources.getDrawable(R.drawable.ic_slot_afternoon))
                    }
                    2 -> {
                        holder.frameLayout.setBackgroundResource(R.drawable.slot_unselected_orange_bg)
                        holder.slotImage.setImageDrawable(context.resources.getDrawable(R.drawable.ic_slot_evening_icon))
                    }
                }
                slots[position].isChecked = false
            } else {
                // Before any selection, all rows use the selected backgrounds but show no tick or
                // pointer.
                when (position) {
                    0 -> {
                        holder.frameLayout.setBackgroundResource(R.drawable.slot_selected_blue_bg)
                        holder.slotImage.setImageDrawable(context.resources.getDrawable(R.drawable.ic_slot_morning_icon))
                    }
                    1 -> {
                        holder.frameLayout.setBackgroundResource(R.drawable.slot_selected_lightblue_bg)
                        holder.slotImage.setImageDrawable(context.resources.getDrawable(R.drawable.ic_slot_afternoon))
                    }
                    2 -> {
                        holder.frameLayout.setBackgroundResource(R.drawable.slot_selected_orange_bg)
                        holder.slotImage.setImageDrawable(context.resources.getDrawable(R.drawable.ic_slot_evening_icon))
                    }
                }
            }
        }
        // Runs after the selection styling, so a full or holiday day shows its status icon in the
        // tick view even when it is unchecked; any other type leaves the tick as set above.
        when (slots[position].day_disabled_type) {
            "full" -> {
                holder.tickIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_full_icon))
                holder.tickIcon.visibility = View.VISIBLE
            }
            "holiday" -> {
                holder.tickIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_holiday_icon))
                holder.tickIcon.visibility = View.VISIBLE
            }
        }
        holder.slotText.text = slots[position].display_name
        // The package-level DayClickListener receives this adapter and the position; a new
        // listener is attached on every bind, so it always matches the row's current position.
        holder.frameLayout.setOnClickListener(com.octo.learnerapp.slot_booking.DayClickListener(this, position))
    }

    /**
     * Routes a day tap. A day with slots is selected. A day with no slots and remaining_slots of 0
     * opens the slot-full popup. Otherwise, position 0 opens the times-up popup and any later
     * position opens the holiday popup. The analytics type is today, tomorrow or next_day by
     * position, and correct_choice for a normal tap.
     */
    inner class DayClickListener(val position: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            if (slots[position].slots.isEmpty()) {
                if (slots[position].remaining_slots == 0) {
                    // no remaining slots - show slot full popup
                    if (position == 0) {
                        logDayEvent("today", slots[position].display_name, "slot_full_tapped")
                        showSlotFullPopup(context, slots[position].display_name)
                    } else if (position == 1) {
                        logDayEvent("tomorrow", slots[position].display_name, "slot_full_tapped")
                        showSlotFullPopup(context, slots[position].display_name)

                    } else {
                        logDayEvent("next_day", slots[position].display_name, "slot_full_tapped")
                        showSlotFullPopup(context, slots[position].display_name)
                    }

                } else {
                    // day disabled - show alert dialog
                    if (position == 0) {
                        logDayEvent("today", slots[position].display_name, "time_up_tapped")
                        // time_disabled is the cut-off time that the popup shows in its message
                        // and time view.
                        showTimesUpPopup(context, slots[position].display_name, slots[position].time_disabled)

                    } else {
                        logDayEvent("next_day", slots[position].display_name, "holiday_tapped")
                        showHolidayPopup(context)

                    }
                }

            } else {
                // normal booking
                logDayEvent("correct_choice", slots[position].display_name, "day_tapped")
                if (!hadChecked) {
                    updateSelection(slots, position)
                } else {
                    updateSelection(slots, position)
                }
            }
        }
    }

    /**
     * Sets hadChecked so later binds use unselected styling, reports the day's slots and index to
     * the listener, and stores the name and trimmed date. It then clears every isChecked flag
     * before setting the tapped one, so exactly one day is checked. notifyDataSetChanged rebinds
     * all rows; with three days and position 1 tapped, the flags become false, true, false.
     */
    private fun updateSelection(slots: MutableList<SlotsList>, position: Int) {
        hadChecked = true
        listener.onSlotsUpdated(slots[position].slots, position)
        selectedDisplayName_ = slots[position].display_name
        selectedDate_ = slots[position].date.trim()
        for (i in slots.indices) {
            slots[i].isChecked = false
        }
        slots[position].isChecked = true
        notifyDataSetChanged()
    }

    /**
     * Builds the times-up dialog, which shows the current time, the cut-off time, the day name, a
     * progress fill and buttons for the other days.
     */
    private fun showTimesUpPopup(context: Context, displayName: String, timeDisabled: String) {
        // shared with the day buttons' listeners
        val todaysTime = Ref.ObjectRef<String?>()
        todaysTime.element = null
        val pattern = "hh:mm a"
        val sdf = SimpleDateFormat(pattern)
        try {
            // Formats the current time as hours, minutes and AM/PM in the Asia/Calcutta zone. If
            // anything throws, todaysTime stays null and the text view is given null.
            sdf.timeZone = TimeZone.getTimeZone("Asia/Calcutta")
            todaysTime.element = sdf.format(Date(System.currentTimeMillis())).toString()
        } catch (e: Exception) {
        }
        // Inflated with no parent because the dialog supplies the window the view ends up in.
        val layoutView = LayoutInflater.from(context).inflate(R.layout.transition_flow_times_up, null)
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame; the same setup is used by every dialog here.
        val androidAlertDialog = AlertDialog.Builder(context)
            .setView(layoutView)
            .create()
            .apply { window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT)) }
        val fillProgress: FillProgressLayout = layoutView.findViewById(R.id.fillProgress)
        val tvTodaysTime: TextView = layoutView.findViewById(R.id.tvTodaysTime)
        tvTodaysTime.text = todaysTime.element
        val tvTime: TextView = layoutView.findViewById(R.id.tvTime)
        val time: TextView = layoutView.findViewById(R.id.time)
        time.text = timeDisabled + "\n" + "PM"
        tvTime.text = displayName
        val tvDisplay: TextView = layoutView.findViewById(R.id.tvDislpay)
        val flFirstDay: FrameLayout = layoutView.findViewById(R.id.flAaj)
        val bFirstDay: TextView = layoutView.findViewById(R.id.bAaj)
        val flSecondDay: FrameLayout = layoutView.findViewById(R.id.flKal)
        val bSecondDay: TextView = layoutView.findViewById(R.id.bKal)
        val flThirdDay: FrameLayout = layoutView.findViewById(R.id.flParso)
        val bThirdDay: TextView = layoutView.findViewById(R.id.bParso)
        val bDismiss: TextView = layoutView.findViewById(R.id.bRefresh)
        var text = "अगर आपको आज teacher class\nकरनी है तो " + timeDisabled + " बजे से पहले \nbook करनी होगी"
        fillProgress.setProgress(50)
        fillProgress.l(true)
        fillProgress.setDuration(1000)
        tvDisplay.text = text

        // Each of the three day buttons is hidden when its day is disabled. This reads indices 0
        // to 2 directly and throws IndexOutOfBoundsException if the list is shorter.
        if (!slots[0].day_disabled) {
            flFirstDay.visibility = View.VISIBLE
        } else {
            flFirstDay.visibility = View.GONE
        }

        if (!slots[1].day_disabled) {
            flSecondDay.visibility = View.VISIBLE
        } else {
            flSecondDay.visibility = View.GONE
        }

        if (!slots[2].day_disabled) {
            flThirdDay.visibility = View.VISIBLE
        } else {
            flThirdDay.visibility = View.GONE
        }
        bDismiss.text = "मुझे कोई और slot लेना है"

        // Each listener gets the adapter and the dialog so it can dismiss it; the day listeners
        // also get the same todaysTime holder shown in the popup.
        bDismiss.setOnClickListener(TimeUpPopupDismissListener(this@SlotBookingController, androidAlertDialog))

        bFirstDay.setOnClickListener(TodaySlotClickListener(this@SlotBookingController, androidAlertDialog, todaysTime))

        bSecondDay.setOnClickListener(TomorrowSlotClickListener(this@SlotBookingController, androidAlertDialog, todaysTime))

        bThirdDay.setOnClickListener(DayAfterTomorrowSlotClickListener(this@SlotBookingController, androidAlertDialog, todaysTime))

        androidAlertDialog.show()
    }

    /**
     * Shows a single-button dialog for a disabled day. The image follows day_disabled_type: full,
     * holiday, or the time-out image for anything else. The day's day_disabled_msg replaces the
     * layout's text only when it is non-empty.
     */
    private fun showHolidayDialog(position: Int, context: Context) {
        val layoutView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_holiday, null)
        val androidAlertDialog = AlertDialog.Builder(context)
            .setView(layoutView)
            .create()
            .apply { window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT)) }
        val tvText: TextView = layoutView.findViewById(R.id.tvText)
        var text = slots[position].day_disabled_msg
        val ivImage: ImageView = layoutView.findViewById(R.id.ivImage)
        val type = slots[position].day_disabled_type

        ivImage.setImageDrawable(
            when (type) {
                "full" -> {
                    context.resources.getDrawable(R.drawable.ic_full_image)
                }
                "holiday" -> {
                    context.resources.getDrawable(R.drawable.ic_special_holiday)
                }
                else -> {
                    context.resources.getDrawable(R.drawable.ic_time_out)
                }
            }
        )

        if (text != "") {
            tvText.text = text
        }

        val tvAction: TextView = layoutView.findViewById(R.id.tvAction)
        tvAction.text = "Okay"
        tvAction.setOnClickListener(PopupDismissListener(androidAlertDialog))
        androidAlertDialog.show()
    }

    /**
     * Logs show_holiday_popup, then offers whichever of the first three days are enabled, using
     * the holiday-specific listener classes for its buttons.
     */
    private fun showHolidayPopup(context: Context) {
        LearnerAnalytics.trackEventWithMap("show_holiday_popup", null)
        val layoutView = LayoutInflater.from(context).inflate(R.layout.transition_flow_booking, null)
        val androidAlertDialog = AlertDialog.Builder(context)
            .setView(layoutView)
            .create()
            .apply { window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT)) }

        val flFirstDay: FrameLayout = layoutView.findViewById(R.id.flAaj)
        val bFirstDay: TextView = layoutView.findViewById(R.id.bAaj)
        val flSecondDay: FrameLayout = layoutView.findViewById(R.id.flKal)
        val bSecondDay: TextView = layoutView.findViewById(R.id.bKal)
        val flThirdDay: FrameLayout = layoutView.findViewById(R.id.flParso)
        val bThirdDay: TextView = layoutView.findViewById(R.id.bParso)
        val bDismiss: TextView = layoutView.findViewById(R.id.bRefresh)

        if (!slots[0].day_disabled) {
            flFirstDay.visibility = View.VISIBLE
        } else {
            flFirstDay.visibility = View.GONE
        }

        if (!slots[1].day_disabled) {
            flSecondDay.visibility = View.VISIBLE
        } else {
            flSecondDay.visibility = View.GONE
        }

        if (!slots[2].day_disabled) {
            flThirdDay.visibility = View.VISIBLE
        } else {
            flThirdDay.visibility = View.GONE
        }

        bDismiss.text = "मुझे कोई और slot लेना है"

        bDismiss.setOnClickListener(HolidayDismissListener(this, androidAlertDialog))

        bFirstDay.setOnClickListener(HolidayAlternateTodayListener(this, androidAlertDialog))

        bSecondDay.setOnClickListener(HolidayAlternateTomorrowListener(this, androidAlertDialog))

        bThirdDay.setOnClickListener(HolidayAlternateDayAfterListener(this, androidAlertDialog))

        androidAlertDialog.show()

    }

    /**
     * Uses the same day-button arrangement as the holiday popup, but puts the tapped day's name
     * into the message and uses the alternate-day listener classes.
     */
    private fun showSlotFullPopup(context: Context, displayName: String) {
        LearnerAnalytics.trackEventWithMap("show_slot_full_popup", null)
        val layoutView = LayoutInflater.from(context).inflate(R.layout.transition_flow_slot_full, null)
        val androidAlertDialog = AlertDialog.Builder(context)
            .setView(layoutView)
            .create()
            .apply { window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT)) }
        val tvDisplay: TextView = layoutView.findViewById(R.id.tvDislpay)
        val flFirstDay: FrameLayout = layoutView.findViewById(R.id.flAaj)
        val bFirstDay: TextView = layoutView.findViewById(R.id.bAaj)
        val flSecondDay: FrameLayout = layoutView.findViewById(R.id.flKal)
        val bSecondDay: TextView = layoutView.findViewById(R.id.bKal)
        val flThirdDay: FrameLayout = layoutView.findViewById(R.id.flParso)
        val bThirdDay: TextView = layoutView.findViewById(R.id.bParso)
        val bDismiss: TextView = layoutView.findViewById(R.id.bRefresh)
        var text = displayName + " से सारे slots book हो \nचुके है"
        tvDisplay.text = text

        if (!slots[0].day_disabled) {
            flFirstDay.visibility = View.VISIBLE
        } else {
            flFirstDay.visibility = View.GONE
        }

        if (!slots[1].day_disabled) {
            flSecondDay.visibility = View.VISIBLE
        } else {
            flSecondDay.visibility = View.GONE
        }

        if (!slots[2].day_disabled) {
            flThirdDay.visibility = View.VISIBLE
        } else {
            flThirdDay.visibility = View.GONE
        }

        bDismiss.text = "मुझे कोई और slot लेना है"


        bDismiss.setOnClickListener(SlotFullPopupDismissListener(this, androidAlertDialog))

        bFirstDay.setOnClickListener(AlternateTodayListener(this, androidAlertDialog))

        bSecondDay.setOnClickListener(AlternateTomorrowListener(this, androidAlertDialog))

        bThirdDay.setOnClickListener(AlternateDayAfterListener(this, androidAlertDialog))

        androidAlertDialog.show()

    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the list itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotDetailViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.slots_adapter, parent, false)
        return SlotDetailViewHolder(view)
    }

    /**
     * Sends the event with day and type pairs; the third key and value are passed as empty
     * strings.
     */
    private fun logDayEvent(type: String, day: String, eventName: String) {
        LearnerAnalytics.trackEventWithThreeKeyValues(eventName, "day", day, "type", type, "", "")
    }

    /**
     * Works like logDayEvent but adds a time pair; the !! makes a null time throw
     * NullPointerException before anything is tracked.
     */
    private fun logTimeEvent(type: String, day: String, eventName: String, time: String?) {
        LearnerAnalytics.trackEventWithThreeKeyValues(eventName, "day", day, "type", type, "time", time!!)
    }

    /** The members that the day and popup listeners reach from Java. */
    companion object {
        /**
         * Each helper takes the adapter as owner and forwards to one of its private members, so
         * the separate listener classes can read the day list, select a day or reopen popups.
         * showDisabledDayPopup forwards to showHolidayDialog, not to showHolidayPopup.
         */
        @JvmStatic fun getDayList(owner: SlotBookingController) = owner.slots
        @JvmStatic fun getContext(owner: SlotBookingController) = owner.context
        @JvmStatic fun selectDay(owner: SlotBookingController, slots: MutableList<SlotsList>, position: Int) = owner.updateSelection(slots, position)
        @JvmStatic fun showHolidayPopup(owner: SlotBookingController, context: Context) = owner.showHolidayPopup(context)
        @JvmStatic fun showSlotFullPopup(owner: SlotBookingController, context: Context, displayName: String) = owner.showSlotFullPopup(context, displayName)
        @JvmStatic fun showTimesUpPopup(owner: SlotBookingController, context: Context, displayName: String, timeDisabled: String) =
            owner.showTimesUpPopup(context, displayName, timeDisabled)
        @JvmStatic fun showDisabledDayPopup(owner: SlotBookingController, position: Int, context: Context) = owner.showHolidayDialog(position, context)
        @JvmStatic fun trackPopup(owner: SlotBookingController, type: String, day: String, eventName: String) = owner.logDayEvent(type, day, eventName)
        @JvmStatic fun trackTimesUpPopup(owner: SlotBookingController, type: String, day: String, eventName: String, time: String?) =
            owner.logTimeEvent(type, day, eventName, time)
    }
}
