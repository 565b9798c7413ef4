/*
 * Reads the saved trial once and closes at once if there is none; otherwise it fills in the
 * mentor's name, time and picture and chooses what the join button does. The checks run in order:
 * a missed class rebooks through WhatsappLoadingButton, a class already opened rejoins through
 * MentorDemoRetryTask, and any other class runs a connection check first. The check dialog shares
 * an IntRef state with MentorDemoResultTask, which is posted CHECK_MS later. Opening the meeting
 * marks the class done, and the return redraws the button.
 */
package com.octo.learnerapp.home.mentor_demo

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.octo.learnerapp.R
import com.octo.learnerapp.home.ZoomCallActivity
import com.octo.learnerapp.loading_screens.WhatsappLoadingButton
import com.octo.learnerapp.model.MentorTrial
import com.octo.learnerapp.utility.LearnerAnalytics
import com.squareup.picasso.Picasso
import io.paperdb.Paper
import kotlin.jvm.internal.Ref

/**
 * The mentor's demo class of a learner who registered but has not joined the course (Paper
 * mentor_trial, as the login carousel and the push service leave it). Joining checks the internet
 * first, then opens the meeting; Paper class_done_<class_number> records it for the login carousel.
 * A missed class is rebooked on WhatsApp, and after the class the learner talks to sales there.
 */
class MentorDemoActivity : AppCompatActivity() {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set in onCreate; later methods unwrap it with !!, which holds because onCreate finishes and
     * returns before wiring any button when it is null.
     */
    private var trial: MentorTrial? = null

    /** What the connection check's result task updates: the parts of the check dialog. */
    class ConnectionCheckCallback(
        @JvmField val state: Ref.IntRef, @JvmField val progressView: View, @JvmField val errorView: View,
        @JvmField val footerView: View, @JvmField val successView: View, @JvmField val retryButton: TextView,
        @JvmField val dialog: AlertDialog, @JvmField val activity: MentorDemoActivity
    )

    /**
     * The only thing MentorDemoRetryTask is given.
     */
    class RetryCallback(@JvmField val activity: MentorDemoActivity)

    /**
     * Likewise, the only thing ShowDoneAnimationTask is given.
     */
    class DoneCallback(@JvmField val activity: MentorDemoActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mentor_demo)
        Paper.init(applicationContext)
        LearnerAnalytics.initAnalyticsAndState(this)
        /**
         * A trial missing from Paper reads as null.
         */
        trial = Paper.book().read<MentorTrial>("mentor_trial")
        val trial = trial ?: run {
            finish()
            return
        }
        LearnerAnalytics.trackEventWithKeyValueNoMixpanel("open_mentor_trial", "class_number", trial.class_number.toString())
        findViewById<TextView>(R.id.mentorTitle).text = getString(R.string.mentor_demo_title, trial.mentor_name)
        findViewById<TextView>(R.id.mentorTime).text = getString(R.string.mentor_demo_time, trial.date, trial.start_time)
        /**
         * No image is loaded when mentor_image is empty.
         */
        if (trial.mentor_image != "") {
            Picasso.get().load(trial.mentor_image).into(findViewById<ImageView>(R.id.ivMentorTrialImage))
        }
        findViewById<View>(R.id.tvWhatsappButton).setOnClickListener {
            val intent = Intent(this, WhatsappLoadingButton::class.java)
            intent.putExtra("mentor_trail", true)
            startActivity(intent)
        }
        showJoinButton()
    }

    /**
     * Keyed by class number, so each demo class has its own flag; an unset flag reads as false.
     */
    private fun isClassDone(): Boolean = Paper.book().read("class_done_" + trial!!.class_number, false)

    private fun showJoinButton() {
        val trial = trial!!
        val join = findViewById<TextView>(R.id.tvJoinDemoClass)
        // Order matters: a missed class is offered a rebook even when its class_done flag is set.
        when {
            trial.is_missed -> {
                join.setText(R.string.mentor_demo_rebook)
                join.setOnClickListener {
                    val intent = Intent(this, WhatsappLoadingButton::class.java)
                    intent.putExtra("mentor_trail_rejoin", true)
                    startActivity(intent)
                }
            }
            isClassDone() -> {
                join.setText(R.string.mentor_demo_rejoin)
                join.setOnClickListener { handler.post(MentorDemoRetryTask(RetryCallback(this))) }
            }
            else -> {
                join.setText(R.string.mentor_demo_join)
                join.setOnClickListener { checkConnection() }
            }
        }
    }

    /** The internet is checked before the class: a fast network joins, a slow one offers a retry. */
    private fun checkConnection() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_internet_check, null)
        val dialog = AlertDialog.Builder(this).setView(dialogView).create()
        val state = Ref.IntRef()
        // the demo class is over: the dialog says so and checks nothing
        state.element = if (System.currentTimeMillis() > trial!!.start_timestamp + CLASS_LENGTH_MS) 2 else 0
        val check = ConnectionCheckCallback(
            state, dialogView.findViewById(R.id.progressBarInternetCheck), dialogView.findViewById(R.id.llRetry),
            dialogView.findViewById(R.id.tvChecking), dialogView.findViewById(R.id.tvJoinNow),
            dialogView.findViewById(R.id.bRetry), dialog, this
        )
        dialogView.findViewById<View>(R.id.ivImageDialogClose).setOnClickListener { dialog.dismiss() }
        // Retry puts the dialog back into its checking look and schedules another result; the same
        // ConnectionCheckCallback, and so the same dialog, is reused.
        check.retryButton.setOnClickListener {
            state.element = 1
            check.progressView.visibility = View.VISIBLE
            check.footerView.visibility = View.VISIBLE
            check.errorView.visibility = View.GONE
            handler.postDelayed(MentorDemoResultTask(check), CHECK_MS)
        }
        dialog.show()
        // The first result comes CHECK_MS after the dialog opens, whatever the state.
        handler.postDelayed(MentorDemoResultTask(check), CHECK_MS)
    }

    /**
     * Differs from rejoinMentorTrial only in the event it logs.
     */
    fun joinClass() {
        LearnerAnalytics.trackEventWithMapNoMixpanel("join_mentor_trial", null)
        openMeeting()
    }

    fun rejoinMentorTrial() {
        LearnerAnalytics.trackEventWithMapNoMixpanel("rejoin_mentor_trial", null)
        openMeeting()
    }

    private fun openMeeting() {
        val trial = trial!!
        // Written before the call opens, so even a call that is left at once counts as done and
        // the next visit offers rejoin.
        Paper.book().write("class_done_" + trial.class_number, true)
        val intent = Intent(this, ZoomCallActivity::class.java)
        intent.putExtra("zoom_link", trial.zoom_link)
        intent.putExtra("class_number", trial.class_number.toString())
        // Started for a result so that onActivityResult runs on the way back; the result code and
        // data are never read.
        startActivityForResult(intent, REQUEST_CLASS)
    }

    /** Back from the class: the done animation, and the button rejoins. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the class plays the done animation, whatever its result code.
        if (requestCode == REQUEST_CLASS) {
            findViewById<View>(R.id.doneAnimationView).visibility = View.VISIBLE
            handler.post(ShowDoneAnimationTask(DoneCallback(this)))
            // class_done is now set, so the button switches to rejoin unless the class was missed.
            showJoinButton()
        }
    }

    /**
     * Nothing is cached here; each call searches the layout again.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onDestroy() {
        // Drops pending result, retry and animation tasks, so none of them runs after the screen
        // is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        /**
         * Used only to recognise the return from the class.
         */
        private const val REQUEST_CLASS = 113
        private const val CHECK_MS = 2000L
        /**
         * One hour after start_timestamp, the class counts as over.
         */
        private const val CLASS_LENGTH_MS = 60 * 60 * 1000L
    }
}
