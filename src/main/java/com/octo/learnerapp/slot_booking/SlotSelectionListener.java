/*
 * Single-method callback taking one int, named for item selection.
 */
package com.octo.learnerapp.slot_booking;

public interface SlotSelectionListener {
    void onItemSelected(int i);
}
