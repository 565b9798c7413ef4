/*
 * Formats the picked time as hour, minutes and AM/PM marker, shows it in the holder's time view,
 * and stores it on the PlaceHolder answer at the click listener's index, marked as populated.
 */
package com.octo.learnerapp.adapter;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.octo.learnerapp.model.PlaceHolder;

import java.sql.Time;
import java.text.SimpleDateFormat;

final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final TimePickerClickListener owner;

    TimeSetListener(TimePickerClickListener clickListener) {
        super();
        this.owner = clickListener;
    }

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        // Only hour and minute feed the format; for example hourOfDay 14 and minute 5 format as
        // 2:05 PM in an English locale.
        Time time = new Time(hourOfDay, minute, 0);
        SimpleDateFormat format = new SimpleDateFormat("h:mm a");
        format.format(time);
        String formatted = format.format(time).toString();
        this.owner.fragment.getTimeView().setText(formatted);
        ((PlaceHolder) this.owner.owner.getAnswers().get(this.owner.index)).setEtPopulated(true);
        ((PlaceHolder) this.owner.owner.getAnswers().get(this.owner.index)).setEtValue(formatted);
    }
}
