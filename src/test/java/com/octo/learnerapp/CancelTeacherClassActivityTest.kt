/*
 * Drives CancelTeacherClassActivity against a StubServer that is started fresh for each test, with
 * user 9000000021 known to the server and stored in Paper as user_state. cancelClassTwo opens the
 * screen for class 2, picks the first reason and presses cancel. Each test then waits on the main
 * looper for the server's answer: either a finished activity with the seat given back, or a dialog
 * that explains why the class cannot be cancelled.
 */
package com.octo.learnerapp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.User
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import io.paperdb.Paper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.StubServer
import java.time.Duration

/** Cancelling teacher class 2 against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CancelTeacherClassActivityTest {
    private lateinit var server: StubServer
    /**
     * A getter, so the service is created on each use, not when the test instance is built, which
     * happens before startServer sets baseUrl.
     */
    private val api get() = ApiClient.retrofit.create(SignupApiConfig::class.java)

    @Before
    fun startServer() {
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
        server.addUser("9000000021")
        Paper.init(RuntimeEnvironment.getApplication())
        Paper.book().write("user_state", State(user = User("9000000021", "Asha", "", "", "", "", "", "", "", "")))
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Polls up to 500 times, sleeping 10 ms of real time for the server's threads and then
     * advancing the main looper 50 ms, so it waits about 5 s before failing.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 500) {
            if (done()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        throw AssertionError("timed out")
    }

    /**
     * Reads total_seats of the first slot on the second listed day of class 2, straight from the
     * server through the API.
     */
    private fun seatsLeftTomorrowAtSeven() = api.getBookingSlots("2").execute().body()!!.slots_list[1].slots[0].total_seats

    /** Picks the first reason, then asks to cancel. */
    private fun cancelClassTwo(): CancelTeacherClassActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CancelTeacherClassActivity::class.java)
            .putExtra("class_number", 2).putExtra("time", "7:00 PM")
        val activity = Robolectric.buildActivity(CancelTeacherClassActivity::class.java, intent).setup().get()
        // Runs the activity's first queued main-thread work, so the reason list has holders before
        // one is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val cancel = activity.findViewById<TextView>(R.id.tvCancel)
        // Cancel stays disabled until a reason is picked.
        assertFalse(cancel.isEnabled)
        activity.findViewById<RecyclerView>(R.id.rvCancelClass).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.llFrameLayout).performClick()
        assertTrue(cancel.isEnabled)
        cancel.performClick()
        return activity
    }

    @Test
    fun cancelsABookedClassAndGivesBackItsSeat() {
        // Books class 2 on the second listed day through the API, so the activity has a booking to
        // cancel.
        val date = api.getBookingSlots("2").execute().body()!!.slots_list[1].date
        val booking = JSONObject(mapOf("user_id" to "9000000021", "class_number" to "2", "date" to date, "slot_code" to 1)).toString()
        api.slotBookingRequest(RequestBody.create(MediaType.parse("application/json"), booking)).execute()
        assertEquals(9, seatsLeftTomorrowAtSeven())
        val activity = cancelClassTwo()
        // The activity finishes once the server accepts the cancellation, and only then is the
        // seat count read again.
        waitFor { activity.isFinishing }
        assertEquals(10, seatsLeftTomorrowAtSeven())
    }

    @Test
    fun aClassThatCannotBeCancelledShowsWhy() {
        // This test makes no booking on its fresh server, so the cancel is refused and a dialog
        // appears instead of the activity finishing.
        val activity = cancelClassTwo()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Teacher class 2 book नहीं है", dialog.findViewById<TextView>(R.id.tvText).text.toString())
        assertFalse(activity.isFinishing)
        // The dialog's action button is what closes the screen.
        dialog.findViewById<View>(R.id.tvAction).performClick()
        assertTrue(activity.isFinishing)
    }
}
