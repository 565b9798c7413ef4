/*
 * Shows the picked start time on the holder's time view, then reveals and enables its confirm
 * button.
 */
package com.octo.learnerapp.fragments;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import com.octo.learnerapp.R;

import java.sql.Time;
import java.text.SimpleDateFormat;

final class StartTimeListener implements TimePickerDialog.OnTimeSetListener {
    final StartTimeClickListener holder;

    StartTimeListener(StartTimeClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hours, int minutes) {
        // java.sql.Time's hour, minute, second constructor builds a value on the epoch day, used
        // here only to format the time of day.
        Time time = new Time(hours, minutes, 0);
        // h:mm a turns hour 14 and minute 5 into 2:05 PM; the am/pm text follows the default
        // locale.
        SimpleDateFormat formatter = new SimpleDateFormat("h:mm a");
        formatter.format(time);
        ChatFragment.ChatAdapter.EventViewHolder.getTimeView(this.holder.holder).setText(
                formatter.format(time).toString()
        );
        ChatFragment.ChatAdapter.EventViewHolder.getConfirmLayout(this.holder.holder).setVisibility(View.VISIBLE);
        ChatFragment.ChatAdapter.EventViewHolder.getConfirmButton(this.holder.holder).setEnabled(true);
        ChatFragment.ChatAdapter.EventViewHolder.getConfirmButton(this.holder.holder).setBackgroundResource(R.drawable.start_session_rounded_corners);
    }
}
