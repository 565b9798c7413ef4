/*
 * Tap handler for one day entry of the slot-booking controller. It always logs the tap with the
 * day's name, date and disabled state. It then either selects the day or, for a disabled day,
 * opens the popup that matches its disabled type.
 */
package com.octo.learnerapp.slot_booking;

import android.view.View;

import com.octo.learnerapp.model.Slot;
import com.octo.learnerapp.utility.LearnerAnalytics;

final class DayClickListener implements View.OnClickListener {
    final SlotBookingController owner;
    final int position;

    DayClickListener(SlotBookingController owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Logged before the enabled check, so taps on disabled days are counted too; the boolean
        // flag is sent as the string true or false.
        LearnerAnalytics.instance.trackEventWithFourKeyValues(
                "click_day",
                "value", (SlotBookingController.getDayList(owner).get(position)).getDisplay_name(),
                "date", (SlotBookingController.getDayList(owner).get(position)).getDate(),
                "is_disabled", String.valueOf((SlotBookingController.getDayList(owner).get(position)).getDay_disabled()),
                "disabled_type", (SlotBookingController.getDayList(owner).get(position)).getDay_disabled_type()
        );

        if (!(SlotBookingController.getDayList(owner).get(position)).getDay_disabled()) {
            SlotBookingController.selectDay(owner, SlotBookingController.getDayList(owner), position);
        } else if ((SlotBookingController.getDayList(owner).get(position)).getDay_disabled()) {
            String disabledType = (SlotBookingController.getDayList(owner).get(position)).getDay_disabled_type();
            // A switch on a null String throws NullPointerException, so a disabled day must carry
            // a type. Unknown types fall to the generic popup.
            switch (disabledType) {
                case "holiday":
                    SlotBookingController.showHolidayPopup(owner, SlotBookingController.getContext(owner));
                    break;

                case "full":
                    SlotBookingController.showSlotFullPopup(owner, SlotBookingController.getContext(owner), (SlotBookingController.getDayList(owner).get(position)).getDisplay_name());
                    break;
                case "freezed":
                case "frozen":
                    // Reads slots index 1, so a frozen day needs at least two slots. Fewer throws
                    // IndexOutOfBoundsException, which nothing here catches.
                    SlotBookingController.showTimesUpPopup(
                            owner, SlotBookingController.getContext(owner),
                            ((Slot) (SlotBookingController.getDayList(owner).get(position)).getSlots().get(1)).getTime(),
                            ((Slot) (SlotBookingController.getDayList(owner).get(position)).getSlots().get(1)).getCutoff_time()
                    );
                    break;
                default:
                    SlotBookingController.showDisabledDayPopup(owner, position, SlotBookingController.getContext(owner));
            }
        }
    }
}
