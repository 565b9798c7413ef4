/*
 * On click, opens a TimePickerDialog preset to the current hour and minute in 12-hour mode (the
 * false argument), and hands the picked time to a TimeSetListener.
 */
package com.octo.learnerapp.adapter;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

final class TimePickerClickListener implements View.OnClickListener {
    final PlaceholderAdapter owner;
    final FormViewHolder fragment;
    final int index;
    TimePickerClickListener(PlaceholderAdapter adapter, FormViewHolder holder, int index) {
        super();
        this.owner = adapter;
        this.fragment = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        (new TimePickerDialog(this.owner.getActivity(), new TimeSetListener(this), hour, minute, false)).show();
    }
}
