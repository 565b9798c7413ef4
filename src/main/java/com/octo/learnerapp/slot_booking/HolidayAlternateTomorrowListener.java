/*
 * Click handler whose order is fixed: the dialog is dismissed before the day changes, and the
 * analytics call comes last. That call is tagged alternate_slot with the click_cta_holiday_popup
 * context, so it is told apart from the slot-full popup's matching option.
 */
package com.octo.learnerapp.slot_booking;

import android.app.AlertDialog;
import android.view.View;

/**
 * Holiday popup option that switches to day index 1, labelled tomorrow.
 */
final class HolidayAlternateTomorrowListener implements View.OnClickListener {
    final SlotBookingController owner;
    final AlertDialog dialog;

    HolidayAlternateTomorrowListener(SlotBookingController owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        SlotBookingController.selectDay(owner, SlotBookingController.getDayList(owner), 1);
        SlotBookingController.trackPopup(
                owner, "alternate_slot", "tommorrow", "click_cta_holiday_popup"
        );
    }
}
