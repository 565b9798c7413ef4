/*
 * Holiday popup option labelled today. It closes the dialog first, then selects day-list entry 0
 * and records an alternate_slot pick in the holiday popup's call-to-action context.
 */
package com.octo.learnerapp.slot_booking;

import android.app.AlertDialog;
import android.view.View;

final class HolidayAlternateTodayListener implements View.OnClickListener {
    final SlotBookingController owner;
    final AlertDialog dialog;

    HolidayAlternateTodayListener(SlotBookingController owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        SlotBookingController.selectDay(owner, SlotBookingController.getDayList(owner), 0);
        SlotBookingController.trackPopup(
                owner, "alternate_slot", "today", "click_cta_holiday_popup"
        );
    }
}
