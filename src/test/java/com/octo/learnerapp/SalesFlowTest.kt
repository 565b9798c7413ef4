/*
 * Drives the sales screens under Robolectric against a local StubServer. The blocker page leads to
 * the loading button, whose chat intent is checked. The time-slot screen passes the chosen slot to
 * the loading screen and into its message. A lead that cannot reach the server finishes the screen
 * with a toast. The agent choice is repeated across time zones. Before each test, startServer
 * points ApiClient at a fresh server, sets the default zone to India's, sets up the learner and
 * stores the stage. Afterwards, stopServer waits for running calls to end and then restores the
 * zone.
 */
package com.octo.learnerapp

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.octo.learnerapp.home.HomeTesting
import com.octo.learnerapp.home.HomeTesting.holderAt
import com.octo.learnerapp.home.ui.dashboard.BlockerPageActivity
import com.octo.learnerapp.loading_screens.WhatsappLoadingActivity
import com.octo.learnerapp.loading_screens.WhatsappLoadingButton
import com.octo.learnerapp.networking.ApiClient
import io.paperdb.Paper
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneId
import java.util.TimeZone
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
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
import server.StubServer

/** The join-the-course blocker and the talk with sales: the agent, the lead on the server, then WhatsApp. */
@RunWith(RobolectricTestRunner::class)
class SalesFlowTest {
    private lateinit var server: StubServer
    /**
     * The zone in force before any test changed it; stopServer puts it back so later test classes
     * see the machine's own default.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, and url() carries that port into ApiClient so
        // that the app's calls reach this server.
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
        // a phone in India: the agents' hours are India's
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Calcutta"))
        HomeTesting.learner("9000000401")
        // The stage that every screen here reads; the agent test below counts on it when it says
        // which agent this stage may get.
        Paper.book().write("stage", -32)
    }

    @After
    fun stopServer() {
        // the leads still on their way are answered within this test, not in the next one's looper
        waitFor { (ApiClient.retrofit.callFactory() as OkHttpClient).dispatcher().runningCallsCount() == 0 }
        server.stop()
        TimeZone.setDefault(zone)
    }

    /**
     * Waits because the start may come from a network callback or a delayed post.
     * peekNextStartedActivity leaves the queue as it is, while nextStartedActivity removes the
     * intent, so the next call sees the following start.
     */
    private fun opened(activity: android.app.Activity): Intent {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun theBlockerSendsTheLeadAndOpensTheAgentsChat() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BlockerPageActivity::class.java)
            .putExtra("via", "sales_flow").putExtra("isSalesFlow", true)
        val blocker = Robolectric.buildActivity(BlockerPageActivity::class.java, intent).setup().get()
        // With the sales-flow extras the pager holds three pages, and the blocker also keeps the
        // flag in Paper, as the next line checks.
        assertEquals(3, blocker.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        assertEquals(true, Paper.book().read("isSalesFlow", false))
        // In the sales flow the fee button opens the loading button screen rather than a payment.
        blocker.findViewById<TextView>(R.id.tvPayFee).performClick()
        val loading = opened(blocker)
        assertEquals(WhatsappLoadingButton::class.java.name, loading.component!!.className)

        // The loading button is built from the very intent the blocker started, so it gets the
        // blocker's extras.
        val button = Robolectric.buildActivity(WhatsappLoadingButton::class.java, loading).setup().get()
        // One second of main-looper time lets the button's delayed steps run before a chat is
        // expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val chat = opened(button)
        assertEquals(Intent.ACTION_VIEW, chat.action)
        // dataString is passed as the failure message, so a wrong link is printed in full.
        assertTrue(chat.dataString, chat.dataString!!.startsWith("https://wa.me/+910000000001/?text="))
    }

    @Test
    fun aCallBackTimeGoesIntoTheLeadAndTheMessage() {
        val timings = Robolectric.buildActivity(SalesFlowSelectTimingActivity::class.java).setup().get()
        // no time picked yet: the learner is asked for one
        timings.findViewById<View>(R.id.whatsappButton).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<View>(R.id.bCloseDialog).performClick()
        // The slot list appears only after the dialog for a missing slot has been closed.
        val slots = timings.findViewById<RecyclerView>(R.id.rvSalesSlots)
        // Picks the third slot; its label is what the loading screen receives as selectedTime.
        holderAt(slots, 2).itemView.performClick()
        timings.findViewById<View>(R.id.whatsappButton).performClick()
        // The first tap only opened the dialog, so this second tap, made with a slot picked, is
        // the one that starts the loading screen.
        val loading = shadowOf(timings).nextStartedActivity
        assertEquals("02:00PM - 04:00PM", loading.getStringExtra("selectedTime"))

        // the sales chat that leads here keeps the learner's answers for the CRM
        Paper.book().write("propertiesMap", hashMapOf("source" to "sales_flow"))
        val whatsapp = Robolectric.buildActivity(WhatsappLoadingActivity::class.java, loading).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val chat = opened(whatsapp)
        assertTrue(chat.dataString, chat.dataString!!.startsWith("https://wa.me/+910000000001/?text="))
        // the message goes whole, its "+" too
        assertEquals("Hello, please call me at 02:00PM - 04:00PM about the English course \uD83D\uDE42" +
            " ( and my registered phone number is +919000000401)", chat.data!!.getQueryParameter("text"))
        // The time-slot path also records is_Timings in Paper.
        assertEquals(true, Paper.book().read("is_Timings", false))
    }

    @Test
    fun aLeadThatIsNotSentTakesTheLearnerBack() {
        Paper.book().write("propertiesMap", hashMapOf("source" to "sales_flow"))
        // Stopping the server before the screen starts makes the lead's call fail to connect.
        server.stop()
        val loading = Intent(RuntimeEnvironment.getApplication(), WhatsappLoadingActivity::class.java)
            .putExtra("selectedTime", "02:00PM - 04:00PM").putExtra("text", "Please call me at TIME_SLOT").putExtra("smsNumber", "+910000000001")
        val whatsapp = Robolectric.buildActivity(WhatsappLoadingActivity::class.java, loading).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The failure arrives through a network callback, so the test waits for finish instead of
        // relying on one idle.
        waitFor { whatsapp.isFinishing }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.home_went_wrong), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(whatsapp).nextStartedActivity)
    }

    @Test
    fun anAgentIsNeverPickedInsideTheHoursHeIsAway() {
        // the second agent is away all day, India's time: only the first one is ever picked for this stage,
        // on a phone in India or in a zone far east or west of it
        val minute = LocalTime.now(ZoneId.of("Asia/Calcutta")).withSecond(0).withNano(0)
        // Etc/GMT-14 is UTC+14 and Etc/GMT+12 is UTC-12. At 10:00 in India (UTC+5:30) the phone
        // would read 18:30 in the first zone and 16:30 of the day before in the second.
        for (zone in listOf("Asia/Calcutta", "Etc/GMT-14", "Etc/GMT+12")) {
            TimeZone.setDefault(TimeZone.getTimeZone(zone))
            repeat(4) {
                // Cleared so that the value read next can only come from the screen that was just
                // built.
                Paper.book().delete("selectedNumber")
                Robolectric.buildActivity(SalesFlowSelectTimingActivity::class.java).setup()
                // The empty default means no agent was picked at all.
                val timing = Paper.book().read("selectedNumber", "")
                Paper.book().delete("selectedNumber")
                Robolectric.buildActivity(WhatsappLoadingButton::class.java).setup()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                // at the bounds' own minutes (strictly inside counts) the away agent may be picked too
                if (minute != LocalTime.of(23, 59) && minute != LocalTime.MIDNIGHT) {
                    // The zone is the failure message, so an assertion that fails names the zone
                    // it failed in.
                    assertEquals(zone, listOf("+910000000001", "+910000000001"), listOf(timing, Paper.book().read("selectedNumber", "")))
                }
            }
        }
    }
}
