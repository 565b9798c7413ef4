/*
 * Lets the tester pick a day and writes it to Paper as a zero-padded string. It then starts the
 * home screen for an initialised user, or the login flow otherwise, and closes itself so back does
 * not return here.
 */
package com.octo.learnerapp.home

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.octo.learnerapp.R
import com.octo.learnerapp.login.InitLogin
import com.octo.learnerapp.model.InitState
import io.paperdb.Paper
import java.util.Locale

/**
 * The test flavour's first screen after the splash: pick the day that the app plays, stored as
 * Paper "date" (yyyy-MM-dd), which the loaders and the home send as move_date; then the splash's
 * own route goes on.
 */
class DatePicker : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_date_picker)
        Paper.init(applicationContext)
        val picker = findViewById<android.widget.DatePicker>(R.id.datePicker)
        findViewById<TextView>(R.id.selectDate).setOnClickListener {
            // DatePicker months start at 0
            val date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", picker.year, picker.month + 1, picker.dayOfMonth)
            Paper.book().write("date", date)
            // InitState.state is the fallback when no state has been saved yet.
            val state = Paper.book().read("user_state", InitState.state)
            val next = if (state.isInitialized) HomeActivity::class.java else InitLogin::class.java
            startActivity(Intent(this, next))
            finish()
        }
    }
}
