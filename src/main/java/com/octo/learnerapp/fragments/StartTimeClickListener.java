/*
 * Opens a 12-hour TimePickerDialog preset to the current hour and minute; StartTimeListener, given
 * this listener, handles the chosen time.
 */
package com.octo.learnerapp.fragments;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

final class StartTimeClickListener implements View.OnClickListener {
    final ChatFragment.ChatAdapter.EventViewHolder holder;

    StartTimeClickListener(ChatFragment.ChatAdapter.EventViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        // The last argument false selects the 12-hour clock; requireActivity throws if the
        // fragment is detached.
        new TimePickerDialog(holder.chatAdapter.getChatFragment().requireActivity(), new StartTimeListener(this), hours, minutes, false).show();
    }
}
