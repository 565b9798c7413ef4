/*
 * Holiday popup's decline option. It closes the dialog without changing the selected day and logs
 * no_slot with value none under the click_cta_holiday_popup context.
 */
package com.octo.learnerapp.slot_booking;

import android.app.AlertDialog;
import android.view.View;

final class HolidayDismissListener implements View.OnClickListener {
    final SlotBookingController owner;
    final AlertDialog dialog;

    HolidayDismissListener(SlotBookingController owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        SlotBookingController.trackPopup(
                owner, "no_slot", "none", "click_cta_holiday_popup"
        );
    }
}
