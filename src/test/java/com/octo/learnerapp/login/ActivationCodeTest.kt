/*
 * Covers entering an activation code on the gender step and the app-only access that the code
 * unlocks. The first test puts the code into both the remote-config defaults and the server's
 * issued codes. The dialog judges the typed text and hands a normalised code on in an intent, and
 * InitAppOnlyActivity then registers it with the server and goes home. The second test skips the
 * dialog and starts InitAppOnlyActivity directly with a code the server never issued.
 */
package com.octo.learnerapp.login

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.octo.learnerapp.Onboarding
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.networking.ApiClient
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
import org.robolectric.shadows.ShadowDialog
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class ActivationCodeTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Types into the dialog, submits it and drains the main looper so the error view is current.
     * Returns whatever that view then shows.
     */
    private fun Dialog.enter(code: String): String {
        findViewById<EditText>(R.id.tvText).setText(code)
        findViewById<View>(R.id.bOpenQuiz).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return findViewById<TextView>(R.id.tvError).text.toString()
    }

    @Test
    fun anIssuedCodeOpensTheAppOnlyAccess() {
        // no code is issued in the remote config or to the server: this test issues its own to both
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("activation_code" to """{"codes":["learn7"]}"""))
        server.issueActivationCode("learn7")
        Onboarding.storedUser("id" to "9876543210", "firstName" to "Asha")
        val login = Robolectric.buildActivity(InitLogin::class.java).setup().get()
        // Jumps straight to the gender step instead of walking through the earlier screens.
        // commitNow makes the fragment's views findable at once.
        login.supportFragmentManager.beginTransaction().replace(R.id.login, GenderFragment.newInstance("", "")).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).clearNextStartedActivities() // the phone-number step's hint picker
        login.findViewById<View>(R.id.llFemale).performClick()
        // The activation link opens the code dialog, which is read back as the latest dialog
        // Robolectric has seen.
        login.findViewById<View>(R.id.tvActivation).performClick()
        val dialog = ShadowDialog.getLatestDialog()

        // A near miss is refused with the error text and starts nothing.
        assertEquals("Sorry! the entered code is incorrect.", dialog.enter("learn8"))
        assertNull(shadowOf(app).nextStartedActivity)
        // The leading space and capital letter are accepted: the code handed on is the trimmed,
        // lower-case "learn7".
        dialog.enter(" Learn7")
        val appOnly = shadowOf(app).nextStartedActivity
        assertEquals(InitAppOnlyActivity::class.java.name, appOnly.component!!.className)
        assertEquals("learn7", appOnly.getStringExtra("code"))
        // The gender tapped before opening the dialog is saved with the user.
        assertEquals("Female", Onboarding.stored().user.gender)

        // The recorded intent is copied and launched by hand, because Robolectric records activity
        // starts but does not perform them.
        Robolectric.buildActivity(InitAppOnlyActivity::class.java, Intent(appOnly)).setup()
        var home: Intent? = null
        Onboarding.awaitMain { shadowOf(app).nextStartedActivity?.also { home = it } != null }
        assertEquals(HomeActivity::class.java.name, home!!.component!!.className)
        assertTrue(Onboarding.stored().isInitialized)
        val user = server.knownUser("9876543210")
        assertEquals("learn7", user.get("promocode").asString)
        assertTrue(user.get("app_class_only").asBoolean)
    }

    @Test
    fun aCodeNotIssuedToTheServerGivesNoAccess() {
        Onboarding.storedUser("id" to "9876543210", "firstName" to "Asha")
        server.addUser("9876543210")
        val loading = Robolectric.buildActivity(InitAppOnlyActivity::class.java, Intent().putExtra("code", "made-up-code")).setup().get()
        // Waits for either outcome, a started activity or a message on screen, so a wrong result
        // is caught instead of timing out. peek leaves any start in place for the assertion that
        // follows.
        Onboarding.awaitMain { shadowOf(app).peekNextStartedActivity() != null || loading.findViewById<TextView>(R.id.tvBody1).text.isNotEmpty() }
        assertNull(shadowOf(app).nextStartedActivity)
        // The refused code leaves no app-only flag in the server's record.
        assertFalse(server.knownUser("9876543210").has("app_class_only"))
    }
}
