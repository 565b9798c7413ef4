/*
 * Opens a DatePickerDialog on click, starting at the stored calendar's year, month and day and
 * reporting the choice to the supplied listener.
 */
package com.octo.learnerapp.fragments;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class DatePickerClickListener implements View.OnClickListener {
    final ChatFragment.ChatAdapter.EventViewHolder holder;

    /**
     * Receives the chosen date; this class only opens the dialog.
     */
    final DatePickerDialog.OnDateSetListener listener;

    final Calendar calendar;

    DatePickerClickListener(ChatFragment.ChatAdapter.EventViewHolder holder, DatePickerDialog.OnDateSetListener listener, Calendar calendar) {
        this.holder = holder;
        this.listener = listener;
        this.calendar = calendar;
    }


    @Override
    public final void onClick(View view) {
        // requireActivity throws if the fragment is detached; Calendar.MONTH is zero-based,
        // matching what DatePickerDialog expects.
        DatePickerDialog dialog = new DatePickerDialog(holder.chatAdapter.getChatFragment().requireActivity(), listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Only dates two days or more from now can be picked: 2*24*60*60*1000 = 172,800,000 ms.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() + 2 * 24 * 60 * 60 * 1000);
        dialog.show();
    }
}
