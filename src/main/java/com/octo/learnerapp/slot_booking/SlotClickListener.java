/*
 * Tap handler for one time slot of SlotTimeAdapter2. It logs every tap and selects the slot when
 * it is enabled. A disabled slot goes to the adapter's dialog listener or to a generic disabled
 * dialog, based on its disabled type.
 */
package com.octo.learnerapp.slot_booking;

import android.view.View;

import com.octo.learnerapp.utility.LearnerAnalytics;

final class SlotClickListener implements View.OnClickListener {
    final SlotTimeAdapter2 owner;
    final int position;

    SlotClickListener(SlotTimeAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LearnerAnalytics.instance.trackEventWithThreeKeyValues(
                "click_time",
                "value", (SlotTimeAdapter2.getSlots(owner).get(position)).getTime(),
                "is_disabled", String.valueOf((SlotTimeAdapter2.getSlots(owner).get(position)).getSlot_disabled()),
                "disabled_type", (SlotTimeAdapter2.getSlots(owner).get(position)).getSlot_disabled_type()
        );

        if (!(SlotTimeAdapter2.getSlots(owner).get(position)).getSlot_disabled()) {
            SlotTimeAdapter2.selectSlotAt(owner, position);
        } else if ((SlotTimeAdapter2.getSlots(owner).get(position)).getSlot_disabled()) {
            String disabledType = (SlotTimeAdapter2.getSlots(owner).get(position)).getSlot_disabled_type();
            // A null disabled type throws NullPointerException at this switch. Any type other than
            // the four named ones falls to the adapter's generic dialog.
            switch (disabledType) {
                case "holiday":
                case "full": {
                    SlotDetailsListener listener = owner.getDialogListener();
                    String slotDisabledType = (SlotTimeAdapter2.getSlots(owner).get(position)).getSlot_disabled_type();
                    String time = (SlotTimeAdapter2.getSlots(owner).get(position)).getTime();
                    String dayLabel = owner.getDayLabel();
                    // For holiday and full, the listener's fourth argument gets the day label
                    // rather than a cutoff time.
                    listener.onSlotDisabled(position, slotDisabledType, time, dayLabel);
                    break;
                }
                case "freezed":
                case "frozen": {
                    SlotDetailsListener listener = owner.getDialogListener();
                    String slotDisabledType = (SlotTimeAdapter2.getSlots(owner).get(position)).getSlot_disabled_type();
                    String time = (SlotTimeAdapter2.getSlots(owner).get(position)).getTime();
                    String cutoffTime = (SlotTimeAdapter2.getSlots(owner).get(position)).getCutoff_time();
                    // For frozen slots the fourth argument is the cutoff time, so listeners must
                    // read it by reason. A full slot at 10:00 sends the day label there instead.
                    listener.onSlotDisabled(position, slotDisabledType, time, cutoffTime);
                    break;
                }
                default:
                    SlotTimeAdapter2.showDisabledDialogAt(owner, position, SlotTimeAdapter2.getContext(owner));
            }
        }
    }
}
