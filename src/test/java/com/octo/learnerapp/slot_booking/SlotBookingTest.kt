/*
 * Exercises the slot-booking screens under Robolectric against a StubServer seeded in startServer
 * with one user, who is signed in through Paper. open starts SlotActivity for class "2" and
 * returns only once the day list has its adapter. The tap helpers press a child view of a row
 * found by adapter position, and popup returns the latest AlertDialog. seatsLeft asks the same
 * server through SignupApiConfig, so seat counts can be checked after a booking. Slots.clock
 * decides which of today's classes are past their cutoff; stopServer puts it back to the system
 * clock in Asia/Kolkata for the next test.
 */
package com.octo.learnerapp.slot_booking

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeActivity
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.Slots
import server.StubServer
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/** Booking a teacher class against the stand-in server: day 2 is a holiday, tomorrow's 9:00 is full, 8:00 has one seat. */
@RunWith(RobolectricTestRunner::class)
class SlotBookingTest {
    private lateinit var server: StubServer
    /**
     * A getter, so each use creates a fresh client from ApiClient.retrofit pointed at the baseUrl
     * set in startServer.
     */
    private val api get() = ApiClient.retrofit.create(SignupApiConfig::class.java)
    private val india = ZoneId.of("Asia/Kolkata")

    @Before
    fun startServer() {
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
        server.addUser("9000000011")
        signIn("9000000011")
    }

    @After
    fun stopServer() {
        server.stop()
        // Tests that fix the clock would otherwise leak their time into later tests.
        Slots.clock = Clock.system(india)
    }

    private fun signIn(id: String) {
        // Paper must be initialised before writing. Calling signIn again replaces the stored user,
        // which lets a test switch to an id the server does not know.
        Paper.init(RuntimeEnvironment.getApplication())
        Paper.book().write("user_state", State(user = User(id, "Asha", "", "", "", "", "", "", "", "")))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Polls for up to 500 rounds, with a 10 ms real sleep and a 50 ms looper idle each round, so
     * background responses and the UI work they post both get to run.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 500) {
            if (done()) return
            Thread.sleep(10)
            idle()
        }
        throw AssertionError("timed out")
    }

    private fun open(vararg extras: Pair<String, Any>): SlotActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SlotActivity::class.java).putExtra("class_number", "2")
        // Boolean values stay boolean extras; any other value is stored as its string form, so a
        // number passed here arrives as a String extra.
        for ((key, value) in extras) if (value is Boolean) intent.putExtra(key, value) else intent.putExtra(key, value.toString())
        val activity = Robolectric.buildActivity(SlotActivity::class.java, intent).setup().get()
        // Waiting for the day list's adapter holds the test back until the screen has shown the
        // slot data.
        waitFor { days(activity).adapter != null }
        idle()
        return activity
    }

    private fun days(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rvDays)
    private fun times(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rvBottom)

    private fun tap(list: RecyclerView, position: Int, id: Int) {
        // The !! fails the test when no row is bound at that position; the click goes to the child
        // view with the given id, not to the row.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
        idle()
    }

    private fun popup() = ShadowAlertDialog.getLatestAlertDialog()

    /**
     * slots_list is indexed by day and slots by time within that day; total_seats there is the
     * count the tests treat as seats left.
     */
    private fun seatsLeft(day: Int, slot: Int) = api.getBookingSlots("2").execute().body()!!.slots_list[day].slots[slot].total_seats

    private fun at(hour: Int, minute: Int) =
        Clock.fixed(LocalDate.now(india).atTime(hour, minute).atZone(india).toInstant(), india)

    @Test
    fun booksATeacherClassAndHandsOverToHome() {
        val activity = open("is_pushnotification" to true)
        tap(days(activity), 1, R.id.flDayLayout)
        // Day 1 offers three times, and submit stays disabled until one of them is picked.
        assertEquals(3, times(activity).adapter!!.itemCount)
        assertFalse(activity.findViewById<View>(R.id.tvSubmit).isEnabled)
        tap(times(activity), 0, R.id.llFrameLayout)
        activity.findViewById<View>(R.id.tvSubmit).performClick()
        // A successful booking swaps the first part of the screen for the second part, which names
        // the teacher.
        waitFor { activity.findViewById<View>(R.id.llSecondPart).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llFirstPart).visibility)
        assertEquals("Priya", activity.findViewById<TextView>(R.id.tvTeacherName).text.toString())
        // Booking time 0 of day 1 leaves 9 seats there, as read back from the server.
        assertEquals(9, seatsLeft(1, 0))
        activity.findViewById<View>(R.id.tvOkay).performClick()
        // Confirming hands over to HomeActivity and closes the booking screen.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theClassOneVideoLeadsToTheBooking() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SlotBookingYtPlayer::class.java)
            .putExtra("is_trial", false).putExtra("link", "_qIHccAJA4A").putExtra("is_show_image", true)
            .putExtra("is_pushnotification", true).putExtra("class_number", "1")
        val activity = Robolectric.buildActivity(SlotBookingYtPlayer::class.java, intent).setup().get()
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivImageYt).visibility)
        val player = activity.findViewById<ViewGroup>(R.id.youTubePlayerView)
        // The player's first child is a TextView whose text ends with the link passed in the
        // intent.
        assertTrue((player.getChildAt(0) as TextView).text.endsWith("_qIHccAJA4A"))
        activity.findViewById<View>(R.id.tvSubmit).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SlotActivity::class.java.name, next.component!!.className)
        // The class number and the push-notification flag are passed on to SlotActivity.
        assertEquals("1", next.getStringExtra("class_number"))
        assertTrue(next.getBooleanExtra("is_pushnotification", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aHolidayIsRefusedAndOffersTheOtherDays() {
        val activity = open()
        tap(days(activity), 2, R.id.flDayLayout)
        // A holiday gets no time list and opens a popup instead; in this popup flParso is hidden,
        // and bKal closes it and loads the next day's three times.
        assertNull(times(activity).adapter)
        val popup = popup()
        assertEquals(View.GONE, popup.findViewById<View>(R.id.flParso).visibility)
        popup.findViewById<View>(R.id.bKal).performClick()
        idle()
        assertFalse(popup.isShowing)
        assertEquals(3, times(activity).adapter!!.itemCount)
    }

    @Test
    fun aFullClassIsRefusedEvenWhenItFillsUpWhileChoosing() {
        val activity = open()
        tap(days(activity), 1, R.id.flDayLayout)
        // Position 2 is the full 9:00 class; the popup names it, and the test then picks position
        // 1 instead.
        tap(times(activity), 2, R.id.llFrameLayout)
        assertTrue(popup().findViewById<TextView>(R.id.tvDislpay).text.contains("9:00"))
        popup().findViewById<View>(R.id.bRefresh).performClick()
        tap(times(activity), 1, R.id.llFrameLayout)
        // another learner takes the last seat of 8:00 before this one books it
        server.addUser("9000000012")
        val date = api.getBookingSlots("2").execute().body()!!.slots_list[1].date
        // Books the last seat of the same day's slot directly through the API, so it is gone
        // before this screen submits.
        val other = JSONObject(mapOf("user_id" to "9000000012", "class_number" to "2", "date" to date, "slot_code" to 2)).toString()
        assertEquals("booked", api.slotBookingRequest(RequestBody.create(MediaType.parse("application/json"), other)).execute().body()!!.response)
        activity.findViewById<View>(R.id.tvSubmit).performClick()
        // A refusal that mentions seats is shown in the popup's tvText, and the screen stays on
        // its first part so another time can be chosen.
        waitFor { popup().findViewById<TextView>(R.id.tvText)?.text?.contains("seats") == true }
        assertEquals(0, seatsLeft(1, 1))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llFirstPart).visibility)
    }

    @Test
    fun timesUpClosesTodaysClassesFromTheirCutoff() {
        // At 17:30 today's first time is past its cutoff: submit stays disabled and the popup
        // shows 5:00 PM. bKal then moves to day 1, whose tick becomes visible.
        Slots.clock = at(17, 30)
        var activity = open()
        tap(days(activity), 0, R.id.flDayLayout)
        tap(times(activity), 0, R.id.llFrameLayout)
        assertFalse(activity.findViewById<View>(R.id.tvSubmit).isEnabled)
        assertEquals("5:00\nPM", popup().findViewById<TextView>(R.id.time).text.toString())
        popup().findViewById<View>(R.id.bKal).performClick()
        idle()
        assertEquals(View.VISIBLE, days(activity).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.icTick).visibility)

        // after the last cutoff the whole day is closed
        Slots.clock = at(20, 0)
        activity = open()
        tap(days(activity), 0, R.id.flDayLayout)
        assertNull(times(activity).adapter)
        assertEquals("6:00\nPM", popup().findViewById<TextView>(R.id.time).text.toString())
    }

    @Test
    fun aBookingTheServerDoesNotTakeIsReportedAndCanBeTriedAgain() {
        // An id missing from the server makes the booking fail: a toast reports it, and submit is
        // enabled again for a retry.
        signIn("9000000099")
        val activity = open()
        tap(days(activity), 1, R.id.flDayLayout)
        tap(times(activity), 0, R.id.llFrameLayout)
        activity.findViewById<View>(R.id.tvSubmit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Slot book नहीं हुआ, फिर से try करें", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.findViewById<View>(R.id.tvSubmit).isEnabled)
    }
}
