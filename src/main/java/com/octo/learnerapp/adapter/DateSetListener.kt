/*
 * Handles a date picked for one form row. The chosen year, month and day go into the shared
 * calendar, which is then formatted, shown in the row's date view and stored as that row's answer.
 */
package com.octo.learnerapp.adapter

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateSetListener(private val adapter: PlaceholderAdapter,
                      private val calendar: Calendar,
                      private val holder: FormViewHolder,
                      private val position:Int) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker, i: Int, i1: Int, i2: Int) {
        calendar[Calendar.YEAR] = i
        calendar[Calendar.MONTH] = i1
        calendar[Calendar.DAY_OF_MONTH] = i2
        // This gives a two-digit day, a comma, the full month name and the year; Locale.US keeps
        // the month name in English whatever the device language.
        val myFormat = "dd, MMMM yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        val selectedDate = sdf.format(calendar.time)

        holder.dateView.text = selectedDate
        adapter.answers[position].etPopulated = true
        adapter.answers[position].etValue = selectedDate
    }
}
