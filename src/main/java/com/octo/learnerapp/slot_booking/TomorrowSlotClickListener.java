/*
 * Handles the tomorrow choice of the times-up popup. It closes the dialog, has
 * SlotBookingController select entry 1 of its day list, and then reports the click with the
 * popup's time.
 */
package com.octo.learnerapp.slot_booking;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * Times-up popup option that switches to day index 1, labelled tomorrow, logged with the time the
 * popup was shown.
 */
final class TomorrowSlotClickListener implements View.OnClickListener {
    final SlotBookingController owner;
    final AlertDialog dialog;
    /**
     * This is Kotlin's mutable box for a captured var. Reading element at click time picks up the
     * latest value written into it, not the value held when the listener was built.
     */
    final Ref.ObjectRef<String> todaysTime;

    TomorrowSlotClickListener(SlotBookingController owner, AlertDialog dialog, Ref.ObjectRef<String> todaysTime) {
        this.owner = owner;
        this.dialog = dialog;
        this.todaysTime = todaysTime;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first, so it is gone before the day list changes underneath it.
        dialog.dismiss();
        SlotBookingController.selectDay(owner, SlotBookingController.getDayList(owner), 1);
        SlotBookingController.trackTimesUpPopup(
                owner, "alternate_slot", "tommorrow", "click_cta_times_up_popup", todaysTime.element
        );
    }
}
