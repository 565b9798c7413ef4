/*
 * Runs HomeActivity under Robolectric with ApiClient pointed at a local StubServer. The first test
 * opens home from a call push while a referral code is stored. It checks the referral and call
 * screens, that the plan tab comes first and the practice tab after a selection, and that a
 * recreated screen does not join again. The second test checks that the DatePicker screen stores
 * the picked day and opens home, or opens login when no user_state is stored.
 */
package com.octo.learnerapp.home

import android.content.Intent
import android.widget.TextView
import com.octo.learnerapp.waitFor
import org.robolectric.RuntimeEnvironment
import com.octo.learnerapp.R
import com.octo.learnerapp.gift_class.ReferClassActivity
import com.octo.learnerapp.home.ui.dashboard.DashboardFragment
import com.octo.learnerapp.home.ui.home.HomeFragment
import com.octo.learnerapp.login.InitLogin
import com.octo.learnerapp.networking.ApiClient
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun showsThePlanAndThePracticeTabsAndJoinsTheCallOfAPush() {
        HomeTesting.learner("9000000101")
        // a friend's referral installed the app
        Paper.book().write("refer_value", "OCTO9000000100")
        val push = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra("zoom_call", "https://meet.example/123").putExtra("is_join_call", true).putExtra("is_heads_up", true)
        val screen = Robolectric.buildActivity(HomeActivity::class.java, push).setup()
        val home = screen.get()
        // Splash keeps a trial session once its learner has reached home
        assertEquals(true, Paper.book().read("is_logged1", false))
        // The stored referral code makes home open the referral screen.
        assertEquals(ReferClassActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        val join = shadowOf(home).nextStartedActivity
        assertEquals(ZoomCallActivity::class.java.name, join.component!!.className)
        assertEquals("https://meet.example/123", join.getStringExtra("zoom_link"))
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is HomeFragment)

        // HomeActivity swaps tabs with a plain commit, which runs on a later looper turn, so the
        // test waits for the new fragment.
        home.findViewById<ListenableBottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_dashboard
        waitFor { home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is DashboardFragment }
        // The item stays selected because HomeActivity's item listener returns true.
        assertEquals(R.id.navigation_dashboard, home.findViewById<ListenableBottomNavigationView>(R.id.nav_view).selectedItemId)

        // the screen made again, as on a turn of the phone, does not join the call again
        screen.recreate()
        // Drains the application's queue of started activities until it returns null, which
        // includes anything the recreated screen started.
        val again = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertTrue(again.none { it.component!!.className == ZoomCallActivity::class.java.name })
    }

    @Test
    fun theTestFlavoursDatePickerSetsTheDayThatTheLoadersSend() {
        HomeTesting.learner("9000000102")
        val picker = Robolectric.buildActivity(DatePicker::class.java).setup().get()
        // DatePicker months count from zero, so 2 is March, which gives 2024-03-09.
        picker.findViewById<android.widget.DatePicker>(R.id.datePicker).updateDate(2024, 2, 9)
        picker.findViewById<TextView>(R.id.selectDate).performClick()
        assertEquals("2024-03-09", Paper.book().read("date", ""))
        assertEquals(HomeActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)

        // With no user_state stored, the same tap leads to login instead of home.
        Paper.book().delete("user_state")
        val firstLaunch = Robolectric.buildActivity(DatePicker::class.java).setup().get()
        firstLaunch.findViewById<TextView>(R.id.selectDate).performClick()
        assertEquals(InitLogin::class.java.name, shadowOf(firstLaunch).nextStartedActivity.component!!.className)
    }
}
