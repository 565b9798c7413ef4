/*
 * Drives the loading screens under Robolectric against a StubServer on a free port. For each
 * screen it checks which activity is started next and what is left in the Paper store and on the
 * server. Every test begins from the same registered learner at stage -32. That stage is written
 * both into the onboarding state and under the Paper key "stage". The server knows the learner
 * only once a test calls addUser, and leaving that call out is how the refusal case is produced.
 * next() reads the following activity start, so each test builds its screen first and then calls
 * it.
 */
package com.octo.learnerapp.loading_screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.octo.learnerapp.Onboarding
import com.octo.learnerapp.R
import com.octo.learnerapp.RearrangeActivity
import com.octo.learnerapp.home.HomeActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoadingScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started fresh before each test and stopped after it, so no user or record carries over
     * between tests.
     */
    private lateinit var server: StubServer

    @Before
    fun registeredUser() {
        server = StubServer.start(0)
        // Set before any screen is built, so the screens' requests reach this server.
        ApiClient.baseUrl = server.url()
        Onboarding.storedUser("id" to "9876543210", "firstName" to "Asha", "gender" to "Female") { stage = "-32" }
        // The stage is kept in two places: as text in the onboarding state and as an Int in Paper.
        // Both hold -32, so a screen sees the same stage whichever one it reads.
        Paper.book().write("stage", -32)
    }

    @After
    fun stopServer() = server.stop()

    private fun next(): Intent {
        var next: Intent? = null
        // The condition passed to awaitMain also captures the start as a side effect. When it
        // turns true the intent is already in next, and the `!!` fails the test if nothing was
        // captured.
        Onboarding.awaitMain { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun theTrialStartsOnTheFirstDayOfThePlan() {
        // Registered before the screen is built, so the screen's first request finds the learner.
        server.addUser("9876543210")
        Robolectric.buildActivity(LoadingActivity::class.java).setup()
        assertEquals(RearrangeActivity::class.java.name, next().component!!.className)
        val state = Onboarding.stored()
        assertTrue(state.isTrial)
        assertTrue(state.isGift) // home's carousel shows the gift's pages
        // The trial restarts the plan: stage and class both go from -32 to "1", and the lesson
        // type becomes conversation.
        assertEquals(listOf("1", "1", "conversation"), listOf(state.stage, state.classNumber, state.conVersationType))
        assertEquals(0, Paper.book().read<Int>("day_index"))
        // The server's record holds the trial length as the string "2".
        assertEquals("2", server.knownUser("9876543210").get("trial_days").asString)
    }

    @Test
    fun theExtendedTrialLoadsThePlanAgain() {
        server.addUser("9876543210")
        // The key is named after the stored stage, -32. The extended trial has to find it by that
        // stage and remove it, which the first check after the start confirms.
        Paper.book().write("event_array_-32", "events of the sales flow")
        Robolectric.buildActivity(LoadingTrialActivity::class.java).setup()
        assertEquals(RearrangeActivity::class.java.name, next().component!!.className)
        assertEquals(false, Paper.book().contains("event_array_-32"))
        assertEquals(true, Paper.book().read<Boolean>("isNewJumbledV2"))
        assertEquals("1", Onboarding.stored().stage)
        assertTrue(Onboarding.stored().isGift)
    }

    @Test
    fun freeAccessOpensForALearnerWithNoStageStored() {
        // With no stage key in Paper, the free-access screen sends the learner straight home.
        Paper.book().delete("stage")
        server.addUser("9876543210")
        Robolectric.buildActivity(LoadingFreeAccess::class.java).setup()
        assertEquals(HomeActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun freeAccessIsRetriedAfterTheServerRefusedIt() {
        // No user is added first, so the server refuses the request and the screen offers a retry.
        // The no_of_days value of 3 is what later appears as access_days on the server.
        val loading = Robolectric.buildActivity(LoadingFreeAccess::class.java, Intent().putExtra("no_of_days", 3)).setup().get()
        Onboarding.awaitMain { loading.findViewById<View>(R.id.tryAgainLayout).visibility == View.VISIBLE }
        assertTrue(loading.findViewById<TextView>(R.id.tvBody1).text.startsWith("Something went wrong"))

        server.addUser("9876543210") // the unknown user was refused; once registered, the retry goes through
        loading.findViewById<View>(R.id.rlRetry).performClick()
        val home = next()
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Home is started with CLEAR_TASK, so going back does not return to the loading screen.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(Onboarding.stored().isInitialized)
        val user = server.knownUser("9876543210")
        assertTrue(user.get("free_access").asBoolean)
        assertEquals(3, user.get("access_days").asInt)
        // One second of virtual time lets the screen hide the retry panel after the successful
        // retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, loading.findViewById<View>(R.id.tryAgainLayout).visibility)
    }
}
