/*
 * Drives the login carousel under Robolectric against a local StubServer. Each test seeds a stored
 * user profile, builds InitLogin, waits for CarouselFragment to be attached and taps Next, which
 * sends the registration to the server. How the server has the user set up decides which activity
 * is started next. The tests then read that intent and the values persisted in Paper. startServer
 * must run before any activity is built, because ApiClient.baseUrl has to point at the freshly
 * started server; stopServer releases it after each test.
 */
package com.octo.learnerapp.login

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.gson.JsonParser
import com.octo.learnerapp.Onboarding
import com.octo.learnerapp.R
import com.octo.learnerapp.RearrangeActivity
import com.octo.learnerapp.YtPlayerActivity
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.home.mentor_demo.MentorDemoActivity
import com.octo.learnerapp.home.ui.dashboard.BlockerPageActivity
import com.octo.learnerapp.model.MentorTrial
import com.octo.learnerapp.networking.ApiClient
import io.paperdb.Paper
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
import server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CarouselFragmentTest {
    /**
     * Started activities are queued on this application's shadow, where the tests read and consume
     * them.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // Port 0 lets the server take any free port, so the real address is read back from
        // server.url() instead of being fixed.
        server = StubServer.start(0)
        // Set before any activity is built, so that requests made during setup already go to this
        // test's server.
        ApiClient.baseUrl = server.url()
    }

    @After
    fun stopServer() = server.stop()

    /** A user whose profile is filled in, on the testimonials screen; Next registers them. */
    private fun register(): Intent {
        // register() writes the profile again on every call, so theServersAnswerChoosesTheRoute
        // can call it three times with each run starting from the same stored user.
        Onboarding.storedUser("id" to "9876543210", "firstName" to "Asha", "gender" to "Female", "city" to "Pune",
            "designation" to "student", "dailyTime" to "15", "level" to "Basic")
        // setup() carries the activity through create, start and resume; the fragment transaction
        // may still be pending, so awaitMain polls until CarouselFragment sits in R.id.login.
        val login = Robolectric.buildActivity(InitLogin::class.java).setup().get()
        Onboarding.awaitMain { login.supportFragmentManager.findFragmentById(R.id.login) is CarouselFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps within a second of the last are ignored
        // The click only starts the registration call, and the next activity starts when its
        // response arrives; that is why the start is polled for below instead of read at once.
        login.findViewById<View>(R.id.nextCarousel).performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so the also block keeps it in
        // next before the null check ends the wait.
        Onboarding.awaitMain { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun aNewUserWatchesATestimonialAndRegistersIntoTheConversation() {
        Onboarding.storedUser("id" to "9876543210", "firstName" to "Asha", "gender" to "Female", "city" to "Pune",
            "designation" to "student", "dailyTime" to "15", "level" to "Basic")
        val login = Robolectric.buildActivity(InitLogin::class.java).setup().get()
        Onboarding.awaitMain { login.findViewById<View>(R.id.image) != null }
        // The testimonial is tapped before any Next, so its YtPlayerActivity intent is the first
        // one queued and is consumed here before register() looks for the next one.
        login.findViewById<View>(R.id.image).performClick()
        val video = shadowOf(app).nextStartedActivity
        assertEquals(YtPlayerActivity::class.java.name, video.component!!.className)
        assertTrue(video.getStringExtra("link")!!.startsWith("testimonial_"))

        // No addUser call was made in this test, so this server has no record for the id, and the
        // answer routes to RearrangeActivity.
        val next = register()
        assertEquals(RearrangeActivity::class.java.name, next.component!!.className)
        // Stage, type and the carousel flag are the state this route persists, and the server now
        // holds the first name under the id that was sent.
        assertEquals(-32, Paper.book().read<Int>("stage"))
        assertEquals("conversation", Paper.book().read<String>("type"))
        assertEquals("done", Onboarding.stored().user.carousel)
        assertEquals("Asha", server.knownUser("9876543210").get("user_name").asString)
    }

    @Test
    fun theServersAnswerChoosesTheRoute() {
        // A known user whose lesson_plan_version is v5 is sent home with FLAG_ACTIVITY_CLEAR_TASK,
        // so the login screens are dropped from the back stack.
        server.addUser("9876543210").addProperty("lesson_plan_version", "v5")
        val home = register()
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // A new server holds no record for the user; baseUrl must follow it to its new port, or
        // the next registration would go to the stopped one.
        server.stop()
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
        val trial = server.addUser("9876543210")
        // An unattended class 1 in mentor_activities routes to the mentor demo and stores that
        // entry in Paper as mentor_trial.
        trial.add("mentor_activities", JsonParser.parseString("""[{"class_number": 1, "attended": false}]"""))
        assertEquals(MentorDemoActivity::class.java.name, register().component!!.className)
        assertEquals(1, Paper.book().read<MentorTrial>("mentor_trial").class_number)

        // JsonObject.add replaces the member on the live record, so the server's next answer
        // changes without a restart: an attended class leads to BlockerPageActivity with via set
        // to sales_flow.
        trial.add("mentor_activities", JsonParser.parseString("""[{"class_number": 1, "attended": true}]"""))
        val blocker = register()
        assertEquals(BlockerPageActivity::class.java.name, blocker.component!!.className)
        assertEquals("sales_flow", blocker.getStringExtra("via"))
    }

    @Test
    fun aKnownUserWithoutAPlanGetsNextBack() {
        // An empty lesson_plan_version on a known user selects no route: the Next row comes back,
        // the progress bar is hidden and no activity starts.
        server.addUser("9876543210").addProperty("lesson_plan_version", "")
        Onboarding.storedUser("id" to "9876543210", "firstName" to "Asha", "gender" to "Female", "city" to "Pune",
            "designation" to "student", "dailyTime" to "15", "level" to "Basic")
        val login = Robolectric.buildActivity(InitLogin::class.java).setup().get()
        Onboarding.awaitMain { login.supportFragmentManager.findFragmentById(R.id.login) is CarouselFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.findViewById<View>(R.id.nextCarousel).performClick()
        // The test waits for llNextCarousel to be visible again rather than for an intent, because
        // none is ever started.
        Onboarding.awaitMain { login.findViewById<View>(R.id.llNextCarousel).visibility == View.VISIBLE }
        assertEquals(View.GONE, login.findViewById<View>(R.id.flprogressBar).visibility)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
