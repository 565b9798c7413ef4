/*
 * Holiday popup option. It dismisses the popup, selects entry 2 of the day list and logs an
 * alternate_slot event with the click_cta_holiday_popup context, the same flow as the slot-full
 * variant.
 */
package com.octo.learnerapp.slot_booking;

import android.app.AlertDialog;
import android.view.View;

final class HolidayAlternateDayAfterListener implements View.OnClickListener {
    final SlotBookingController owner;
    final AlertDialog dialog;

    HolidayAlternateDayAfterListener(SlotBookingController owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        SlotBookingController.selectDay(owner, SlotBookingController.getDayList(owner), 2);
        SlotBookingController.trackPopup(
                owner, "alternate_slot", "day after tommorrow", "click_cta_holiday_popup"
        );
    }
}
