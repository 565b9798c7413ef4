/*
 * Starts SplashActivity under Robolectric with different stored users, prepared by
 * Onboarding.storedUser, and checks where it leads as fake main-looper time passes. A user who is
 * not initialised gets the three-page carousel, and nothing starts until registerNow is tapped. An
 * initialised user is forwarded after seven seconds, unless the activity was destroyed before
 * then. A trial user without is_logged1 is wiped and the activity finishes at once. The target_url
 * inside the al_applink_data extra is copied into Paper.
 */
package com.octo.learnerapp.splash

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.octo.learnerapp.BuildConfig
import com.octo.learnerapp.Onboarding
import com.octo.learnerapp.R
import com.octo.learnerapp.home.DatePicker
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.login.InitLogin
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * Every test reads started activities through this application's shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aNewUserSeesTheCarouselAndRegisters() {
        Onboarding.storedUser()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, splash.findViewById<ViewPager>(R.id.viewPager1).adapter!!.count)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.flRegisterNow).visibility)
        // Ten seconds of fake time pass with no automatic start, so a new user moves on only
        // through the register button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNull(shadowOf(app).nextStartedActivity)

        splash.findViewById<View>(R.id.registerNow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(InitLogin::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun anInitialisedUserGoesHomeAfterSevenSeconds() {
        Onboarding.storedUser("id" to "9876543210") { isInitialized = true }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Nothing starts at 6900 ms; the next 100 ms reaches the seven-second mark and the forward
        // fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6900))
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // the test flavour (mvn -Dflavor=test) opens its date picker first
        val first = if (BuildConfig.FLAVOR == "test") DatePicker::class.java else HomeActivity::class.java
        assertEquals(first.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun anInitialisedUserWhoLeavesDuringTheSplashStaysOut() {
        Onboarding.storedUser("id" to "9876543210") { isInitialized = true }
        // The activity goes through pause, stop and destroy before the delay ends; eight seconds
        // later, still nothing has started.
        Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aTrialThatNeverReachedHomeIsWipedAtTheStart() {
        Onboarding.storedUser("id" to "9876543210") { isTrial = true }
        Paper.book().write("isPaid", true)
        assertTrue(Robolectric.buildActivity(SplashActivity::class.java).setup().get().isFinishing)
        // Wiping removes both the stored state and isPaid.
        assertFalse(Paper.book().contains("user_state"))
        assertFalse(Paper.book().contains("isPaid"))

        Onboarding.storedUser("id" to "9876543210") { isTrial = true }
        Paper.book().write("is_logged1", true)
        // With is_logged1 set, the same trial user is kept and the splash does not finish.
        assertFalse(Robolectric.buildActivity(SplashActivity::class.java).setup().get().isFinishing)
        assertTrue(Paper.book().contains("user_state"))
    }

    @Test
    fun theAdLinkThatOpenedTheAppIsKept() {
        Onboarding.storedUser()
        val appLink = Bundle().apply { putString("target_url", "https://ads.example/spoken-english") }
        Robolectric.buildActivity(SplashActivity::class.java, Intent().putExtra("al_applink_data", appLink)).setup()
        // The target_url inside the app-link bundle is stored under appLinkData.
        assertEquals("https://ads.example/spoken-english", Paper.book().read<String>("appLinkData"))
    }
}
