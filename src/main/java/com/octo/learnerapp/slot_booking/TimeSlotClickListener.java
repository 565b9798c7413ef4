/*
 * Single-choice tap handler for a sales time slot. It records the slot's value on the adapter,
 * then leaves exactly one slot flagged selected and redraws the list.
 */
package com.octo.learnerapp.slot_booking;

import android.view.View;

import com.octo.learnerapp.model.SalesTimeSlot;

final class TimeSlotClickListener implements View.OnClickListener {
    final SlotTimeAdapter owner;
    final int position;

    TimeSlotClickListener(SlotTimeAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        owner.setSelectedValue(((SalesTimeSlot) SlotTimeAdapter.getSlots(owner).get(position)).getValue());
        owner.updateSelection(position);

        int i = 0;

        // Clears every flag before setting this one. With three slots and a tap on index 2, the
        // flags end as false, false, true.
        for (int size = SlotTimeAdapter.getSlots(owner).size(); i < size; ++i) {
            ((SalesTimeSlot) SlotTimeAdapter.getSlots(owner).get(i)).setSelected(false);
        }

        ((SalesTimeSlot) SlotTimeAdapter.getSlots(owner).get(position)).setSelected(true);
        owner.notifyDataSetChanged();
    }
}
