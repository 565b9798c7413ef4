package com.octo.learnerapp.slot_booking;

import android.app.AlertDialog;
import android.view.View;

/**
 * Holiday popup option logged as tomorrow; it dismisses the popup and records the event.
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
        // The popup closes before the tracking call.
        dialog.dismiss();
        SlotBookingController.trackPopup(
                owner, "alternate_slot", "tommorrow", "click_cta_holiday_popup"
        );
    }
}
