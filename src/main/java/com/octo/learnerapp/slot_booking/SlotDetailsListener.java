/*
 * Disabled-slot callback; its last string is a day label or cutoff time.
 */
package com.octo.learnerapp.slot_booking;

public interface SlotDetailsListener {
    void onSlotDisabled(int position, String reason, String slotTime, String cutoffTime);
}
