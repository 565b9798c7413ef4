/*
 * Callback receiving a list of Slot objects together with an int.
 */
package com.octo.learnerapp.slot_booking;

import com.octo.learnerapp.model.Slot;

import java.util.List;

public interface SlotListListener {
    void onSlotsUpdated(List<Slot> list, int i);
}
