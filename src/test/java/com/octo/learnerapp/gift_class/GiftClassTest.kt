/*
 * Drives the referral and gift-class screens under Robolectric. Each test gets its own StubServer,
 * and ApiClient points at it before any activity is built. A test seeds Paper storage and the
 * server's user record, then builds an activity. It lets waitFor or the main looper carry the
 * asynchronous replies through, and then checks view text, fields on the server's user and the
 * Paper keys the screens leave behind. The Paper flag isGiftCongratulation links the gift screen
 * to the congratulation that HomeActivity opens later.
 */
package com.octo.learnerapp.gift_class

import android.os.Looper
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.octo.learnerapp.R
import com.octo.learnerapp.RearrangeActivity
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.signedUp
import com.octo.learnerapp.waitFor
import io.paperdb.Paper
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
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** Gifted classes: redeeming a referral on install, opening a gifted class, and the congratulation. */
@RunWith(RobolectricTestRunner::class)
class GiftClassTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // ApiClient must point at this server before any activity is built, because the screens
        // make their calls during setup.
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Moves the paused main looper on by one second before pressing next, so anything the screen
     * posted with a delay of up to a second has run before the click.
     */
    private fun tapAfterASecond(activity: android.app.Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<TextView>(R.id.nextButton).performClick()
    }

    @Test
    fun redeemsTheReferralFromTheInstallAndOpensTheFirstClass() {
        signedUp(server, "9876500031", "Meena")
        Paper.book().delete("token") // Firebase has given this phone no push token yet
        // The referral code is stored as if the install had brought it; the referral screen picks
        // it up from refer_value when it is built.
        Paper.book().write("refer_value", "FRIEND500")
        val activity = Robolectric.buildActivity(ReferClassActivity::class.java).setup().get()
        // Polls until the redemption reply has been handled, which shows as the congratulation
        // flag turning true.
        waitFor { Paper.book().read("isGiftCongratulation", false) }
        assertTrue(activity.findViewById<TextView>(R.id.tvMessage).text.startsWith("आपके friend Asha ने आपको\nRs 500 worth"))
        val user = server.knownUser("9876500031")
        // Redeeming the code wrote the trial length and the code itself onto the server's user,
        // and moved the local state to stage 1.
        assertEquals("5", user.get("trial_days").asString)
        assertEquals("FRIEND500", user.get("refer_code").asString)
        assertEquals("1", Paper.book().read("user_state", InitState.state).stage)

        // Continuing opens the first class and removes refer_value, so the same code is not
        // redeemed on a later start.
        tapAfterASecond(activity)
        assertEquals(RearrangeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(Paper.book().read<String>("refer_value"))
    }

    @Test
    fun anUnknownReferralGivesNoClassesAndGoesHome() {
        signedUp(server, "9876500032", "Vijay")
        Paper.book().write("refer_value", "NOSUCHCODE")
        val activity = Robolectric.buildActivity(ReferClassActivity::class.java).setup().get()
        // the server refuses the code: give its answer time to arrive
        repeat(30) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        // Thirty rounds of a 10 ms sleep followed by an idle give the reply about 300 ms to arrive
        // and then run what it posted. A refused code leaves the user without a lesson plan.
        assertFalse(server.knownUser("9876500032").has("lesson_plan_version"))
        tapAfterASecond(activity)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun opensTheGiftedClassThenCongratulatesOnce() {
        signedUp(server, "9876500033", "Asha")
        server.knownUser("9876500033").addProperty("lesson_plan_version", "v5")
        server.knownUser("9876500033").addProperty("day_index", 1)
        val gift = Robolectric.buildActivity(GiftClassActivity::class.java).setup().get()
        gift.findViewById<TextView>(R.id.nextButton).performClick()
        // The gift screen finishes only after its server call returns, so its finishing state is
        // awaited before the started intent is read.
        waitFor { gift.isFinishing }
        assertEquals(RearrangeActivity::class.java.name, shadowOf(gift).nextStartedActivity.component!!.className)
        assertEquals(true, Paper.book().read<Boolean>("isGiftCongratulation"))
        assertEquals("2", Paper.book().read("user_state", InitState.state).classNumber)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home sees the flag and starts the congratulation. That intent is passed to buildActivity
        // so the screen receives the same extras.
        val congratulations = Robolectric.buildActivity(CongratulationsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Opening the congratulation resets the flag to false, so it is shown once.
        assertEquals(false, Paper.book().read<Boolean>("isGiftCongratulation"))
        // Two seconds of looper time let the screen's delayed work run before the animation
        // compositions are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // the checked and ribbon animations are loaded into their views
        waitFor { congratulations.findViewById<LottieAnimationView>(R.id.animationView).composition != null }
        waitFor { congratulations.findViewById<LottieAnimationView>(R.id.animationView1).composition != null }
        congratulations.findViewById<TextView>(R.id.nextButton).performClick()
        assertTrue(congratulations.isFinishing)
    }
}
