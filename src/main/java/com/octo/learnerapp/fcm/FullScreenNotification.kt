/*
 * Base screen for full-screen pushes. Subclasses pass the two button labels and supply openIntent,
 * and the base fills the title, body and optional image from intent extras. onCreate first lets
 * the window appear over the lock screen and wake the display, then starts analytics, then binds
 * the views. Both buttons run close before anything else, so the notification is cancelled and the
 * choice logged whichever way the learner leaves.
 */
package com.octo.learnerapp.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.octo.learnerapp.R
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.utility.LearnerAnalytics
import com.squareup.picasso.Picasso
import io.paperdb.Paper

/**
 * A push shown over the lock screen: the notification's full-screen intent opens it with the push's
 * title, body and image. One button opens what the push is about, the other puts it away; each
 * clears the notification and records the choice with the push's details.
 */
abstract class FullScreenNotification(private val openText: Int, private val laterText: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These window flags let the activity show above the keyguard, dismiss it and turn the
        // screen on when the push launches it on a locked device.
        window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        setContentView(R.layout.full_screen_notification)
        Paper.init(applicationContext)
        val isPaidUser = Paper.book().read("isPaid", false)
        val userState = Paper.book().read("user_state", InitState.state)
        // Paid and not on trial uses initAnalytics; unpaid or trial learners use
        // initAnalyticsAndState, the same split RearrangeActivity makes.
        if (isPaidUser && !userState.isTrial) {
            LearnerAnalytics.getInstance().initAnalytics(this)
        } else {
            LearnerAnalytics.getInstance().initAnalyticsAndState(this)
        }

        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.tvBody).text = intent.getStringExtra("body")
        val strUrl = intent.getStringExtra("strUrl")
        // Picasso is only called for a non-empty URL; with none, the image view keeps whatever the
        // layout gives it.
        if (strUrl != "" && strUrl != null) {
            Picasso.get().load(strUrl).into(findViewById<ImageView>(R.id.ivImage))
        }
        val tvOpen = findViewById<TextView>(R.id.tvOpen)
        tvOpen.setText(openText)
        tvOpen.setOnClickListener {
            close("notification_clicked")
            // CLEAR_TOP brings an existing instance of the target activity forward, closing what
            // sits above it, instead of stacking a second one.
            startActivity(openIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
        val tvLater = findViewById<TextView>(R.id.tvLater)
        tvLater.setText(laterText)
        tvLater.setOnClickListener {
            close("notification_cancelled")
            finish()
        }
    }

    /** The screen that the open button starts. */
    protected abstract fun openIntent(): Intent

    /** Either button clears the notification (id 0) that the screen stands for. */
    protected open fun close(event: String) {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(0)
        // The push's title, body, class_number (0 when absent), contextPage and sequence go with
        // the event name, so analytics can tell which push was opened or dismissed.
        LearnerAnalytics.trackEventWithTitle(
                intent.getStringExtra("title"), intent.getStringExtra("body"),
                intent.getIntExtra("class_number", 0).toString(), intent.getStringExtra("contextPage"),
                intent.getStringExtra("sequence"), event)
    }
}
