/*
 * Formats the picked hour and minute as h:mm a, for example 9 and 30 as 9:30 AM, and writes it to
 * the hint holder's time text.
 */
package com.octo.learnerapp.fragments;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.sql.Time;
import java.text.SimpleDateFormat;

final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    final TimePickerClickListener holder;

    TimePickerListener(TimePickerClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hours, int minutes) {
        // Only the time of day is used; the date java.sql.Time assigns does not affect the output.
        Time time = new Time(hours, minutes, 0);
        SimpleDateFormat formatter = new SimpleDateFormat("h:mm a");
        formatter.format(time);
        ChatFragment.ChatAdapter.HintViewHolder.getTimeText(this.holder.holder).setText(
                formatter.format(time).toString()
        );
    }
}
