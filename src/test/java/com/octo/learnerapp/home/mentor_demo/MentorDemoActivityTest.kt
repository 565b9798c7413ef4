/*
 * Exercises MentorDemoActivity from a MentorTrial written to Paper, with no server involved. When
 * the trial was not missed, joining runs an internet check dialog. On a 2G network the dialog
 * offers a retry and starts nothing. On Wi-Fi it closes, starts ZoomCallActivity with the link and
 * marks the class done in Paper. Once the call returns, the screen shows its done animation and
 * can be joined again. A missed trial instead sends the learner to the WhatsApp rebooking screen.
 */
package com.octo.learnerapp.home.mentor_demo

import android.app.Activity
import android.app.AlertDialog
import android.net.ConnectivityManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeTesting
import com.octo.learnerapp.home.ZoomCallActivity
import com.octo.learnerapp.loading_screens.WhatsappLoadingButton
import com.octo.learnerapp.model.MentorTrial
import io.paperdb.Paper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MentorDemoActivityTest {

    /**
     * Builds a trial with id 7, a meeting link, a start five minutes ahead and the mentor name
     * that the title shows. Only the last argument, missed, differs between the tests.
     */
    private fun trial(missed: Boolean) = MentorTrial(7, "https://meet.example/77", "06:00PM", System.currentTimeMillis() + 300_000,
        "Asha", "m1", "Meera", "", "", "Mon, 1 Jan", 1, true, false, true, missed)

    @Test
    fun theDemoClassIsJoinedAfterTheInternetCheckAndCanBeRejoined() {
        HomeTesting.freshPaper()
        Paper.book().write("mentor_trial", trial(missed = false))
        val demo = Robolectric.buildActivity(MentorDemoActivity::class.java).setup()
        assertEquals("Your demo class with Meera", demo.get().findViewById<TextView>(R.id.mentorTitle).text.toString())
        demo.get().findViewById<View>(R.id.tvJoinDemoClass).performClick()
        val check = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // a 2G network is too slow for the class: the learner may retry
        HomeTesting.network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE)
        // The network is faked after the dialog opens. That works only because the check runs on a
        // delay, and this idle lets the delayed check through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("Retry Again", check.findViewById<TextView>(R.id.bRetry).text.toString())
        // peek leaves the queue untouched; null means the slow network started nothing.
        assertNull(shadowOf(demo.get()).peekNextStartedActivity())
        HomeTesting.network(ConnectivityManager.TYPE_WIFI, 0)
        // Retry repeats the check, this time on Wi-Fi.
        check.findViewById<View>(R.id.bRetry).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(check.isShowing)
        // The key class_done_7 checked below is built from the trial's id 7.
        val join = shadowOf(demo.get()).nextStartedActivity
        assertEquals(ZoomCallActivity::class.java.name, join.component!!.className)
        assertEquals("https://meet.example/77", join.getStringExtra("zoom_link"))
        // the login carousel reads this to know that the demo class was taken
        assertEquals(true, Paper.book().read("class_done_7", false))

        // receiveResult hands the activity RESULT_OK for the call's intent, as if the call had
        // ended.
        shadowOf(demo.get()).receiveResult(join, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, demo.get().findViewById<View>(R.id.doneAnimationView).visibility)
        // After a finished call, the join button starts the call straight away, with no check
        // dialog to pass.
        demo.get().findViewById<View>(R.id.tvJoinDemoClass).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ZoomCallActivity::class.java.name, shadowOf(demo.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun aMissedDemoClassIsRebookedOnWhatsApp() {
        HomeTesting.freshPaper()
        Paper.book().write("mentor_trial", trial(missed = true))
        val demo = Robolectric.buildActivity(MentorDemoActivity::class.java).setup().get()
        // With missed set, the same button skips the check and goes to rebooking.
        demo.findViewById<View>(R.id.tvJoinDemoClass).performClick()
        val rebook = shadowOf(demo).nextStartedActivity
        assertEquals(WhatsappLoadingButton::class.java.name, rebook.component!!.className)
        // The rebooking is marked by the mentor_trail_rejoin extra.
        assertEquals(true, rebook.getBooleanExtra("mentor_trail_rejoin", false))
    }
}
