/*
 * Writes the date chosen in a picker dialog into the given Calendar. It then shows that date in
 * the event row's date view as text such as "05, January" followed by the year.
 */
package com.octo.learnerapp.fragments

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.octo.learnerapp.fragments.ChatFragment.ChatAdapter.EventViewHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class DatePickerListener(
    private val holder: EventViewHolder,
    private val calendar: Calendar,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        calendar.set(Calendar.YEAR, year)
        // The picker and Calendar.MONTH both count months from 0, so the value passes through
        // unchanged. The calendar's time-of-day fields keep their earlier values.
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DATE, dayOfMonth)
        // Locale.US keeps the month names in English whatever the device language.
        val formatter = SimpleDateFormat("dd, MMMM yyyy", Locale.US)
        val buffer = formatter.format(calendar.time)
        EventViewHolder.getDateView(holder).text = buffer
    }
}
