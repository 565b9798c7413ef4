/*
 * On click, opens a TimePickerDialog at the current hour and minute for the hint view holder;
 * TimePickerListener receives the result.
 */
package com.octo.learnerapp.fragments;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

final class TimePickerClickListener implements View.OnClickListener {
    final ChatFragment.ChatAdapter.HintViewHolder holder;

    TimePickerClickListener(ChatFragment.ChatAdapter.HintViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        // false picks 12-hour mode; requireActivity throws if the fragment has no activity when
        // clicked.
        new TimePickerDialog(holder.chatAdapter.getChatFragment().requireActivity(), new TimePickerListener(this), hours, minutes, false).show();
    }
}
