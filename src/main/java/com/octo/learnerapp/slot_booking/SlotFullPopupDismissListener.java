/*
 * Slot-full popup's decline option. It dismisses the dialog, keeps the current day, and logs
 * no_slot with value none in the click_cta_slot_full_popup context.
 */
package com.octo.learnerapp.slot_booking;

import android.app.AlertDialog;
import android.view.View;

final class SlotFullPopupDismissListener implements View.OnClickListener {
    final SlotBookingController owner;
    final AlertDialog dialog;

    SlotFullPopupDismissListener(SlotBookingController owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        SlotBookingController.trackPopup(
                owner, "no_slot", "none", "click_cta_slot_full_popup"
        );
    }
}
