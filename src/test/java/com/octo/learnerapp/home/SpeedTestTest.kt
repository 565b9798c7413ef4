/*
 * Checks the internet measurements against a StubServer started for each test. The first test runs
 * the download, upload and combined speed tasks on plain threads and waits for their analytics
 * lines in the log. The second schedules a teacher class five minutes ahead in the server's
 * onboarding content and opens home. It fakes a 2G network so the pre-join check offers a retry,
 * then switches to Wi-Fi and retries. The slow network is recorded on the server and the class
 * opens in HomeZoomActivity with its link.
 */
package com.octo.learnerapp.home

import android.app.AlarmManager
import android.app.AlertDialog
import android.net.ConnectivityManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.home.ui.home.HomeZoomActivity
import com.octo.learnerapp.home.ui.home.SpeedTestRunnable
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.waitFor
import java.time.Duration
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.StubServer

/** The internet before and during a class: the speed tests against the stand-in server, and the check before joining. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun theSpeedsAreMeasuredOnTheBackendsAddress() {
        Thread(SpeedDownloadTask(2, "Network_Good")).start()
        Thread(SpeedUploadTask(2, "Network_Good")).start()
        // SpeedTestRunnable takes its two values in Ref.ObjectRef holders, the box Kotlin uses for
        // captured mutable locals; they appear in its log line as lat and lng.
        Thread(SpeedTestRunnable(Ref.ObjectRef<String>().apply { element = "1" },
            Ref.ObjectRef<String>().apply { element = "Network_Normal" })).start()
        // Two download_speed lines are expected, one from the download task and one from the
        // runnable, plus a single upload_speed line.
        waitFor { HomeTesting.analytics("download_speed").size == 2 && HomeTesting.analytics("upload_speed").size == 1 }
        assertTrue(HomeTesting.analytics("download_speed").any { it.contains("lng=Network_Good") && it.contains(" bit/s") })
        assertTrue(HomeTesting.analytics("download_speed").any { it.contains("lat=1, lng=Network_Normal") })
    }

    @Test
    fun aSlowNetworkBeforeATeacherClassOffersARetryAndTellsTheTeam() {
        HomeTesting.learner("9000000601")
        // The first mentor activity of the first day in the served plan becomes a scheduled class
        // with a start time and a link.
        val teacherClass = server.content("onboarding").getAsJsonArray("lesson_plan")[0].asJsonObject
            .getAsJsonArray("mentor_activities")[0].asJsonObject
        teacherClass.addProperty("is_scheduled", true)
        // 300_000 ms places the start five minutes after now.
        val start = System.currentTimeMillis() + 300_000
        teacherClass.addProperty("start_timestamp", start)
        teacherClass.addProperty("zoom_link", "https://meet.example/88")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits until the plan has arrived and filled the day's list.
        waitFor { (home.findViewById<RecyclerView>(R.id.rvActivities).adapter?.itemCount ?: 0) > 0 }
        // the class's start is marked by an alarm too
        val alarm = shadowOf(home.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertEquals(start, alarm.triggerAtMs)
        assertEquals(MyAlarm::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // EDGE on a mobile network is the slow case, and it is set before the card is tapped so
        // the check sees it.
        HomeTesting.network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE)
        // In this plan, position 4 of the day's list is the teacher class; tapping it opens the
        // internet check dialog.
        HomeTesting.holderAt(home.findViewById(R.id.rvActivities), 4).itemView.performClick()
        val check = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Three seconds of looper time let the check finish and show the retry row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, check.findViewById<View>(R.id.llRetry).visibility)
        assertEquals("Retry Again", check.findViewById<TextView>(R.id.bRetry).text.toString())

        HomeTesting.network(ConnectivityManager.TYPE_WIFI, 0)
        // A retry on Wi-Fi first records internet_issues on the server's user. After the dialog's
        // delay it starts the class.
        check.findViewById<View>(R.id.bRetry).performClick()
        waitFor { server.knownUser("9000000601").has("internet_issues") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val join = shadowOf(home).nextStartedActivity
        assertEquals(HomeZoomActivity::class.java.name, join.component!!.className)
        assertEquals("https://meet.example/88", join.getStringExtra("meeting_id"))
    }
}
