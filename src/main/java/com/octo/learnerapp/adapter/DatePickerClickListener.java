/*
 * On click, opens a DatePickerDialog on the adapter's activity, preset to the held calendar's
 * date, and reports the chosen date to the supplied listener.
 */
package com.octo.learnerapp.adapter;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class DatePickerClickListener implements View.OnClickListener {
    final PlaceholderAdapter owner;
    final DatePickerDialog.OnDateSetListener listener;
    /**
     * Read again on every click, so changes made to this calendar show up in the next dialog's
     * preset date.
     */
    final Calendar calendar;
    DatePickerClickListener(PlaceholderAdapter adapter, DatePickerDialog.OnDateSetListener listener, Calendar calendar) {
        super();
        this.owner = adapter;
        this.listener = listener;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View view) {
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects; the minimum date
        // is measured from the click time, not from this calendar.
        DatePickerDialog dialog = new DatePickerDialog(this.owner.getActivity(), this.listener, this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH));
        // The picker's lower bound is 48 hours ahead (172,800,000 ms).
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() + (1000 * 60 * 60 * 48));
        dialog.show();
    }
}
