/*
 * Times-up popup's close option. It dismisses the dialog, leaves the booking unchanged, and logs
 * no_slot and none through trackTimesUpPopup, whose fifth argument is also none.
 */
package com.octo.learnerapp.slot_booking;

import android.app.AlertDialog;
import android.view.View;

final class TimeUpPopupDismissListener implements View.OnClickListener {
    final SlotBookingController owner;
    final AlertDialog dialog;

    TimeUpPopupDismissListener(SlotBookingController owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        SlotBookingController.trackTimesUpPopup(
                owner, "no_slot", "none", "click_cta_times_up_popup", "none"
        );
    }
}
