/*
 * Walks through the phone-number sign-up and the profile steps of InitLogin, one fragment at a
 * time. step() drains the main looper and returns the fragment in the login container, so each
 * check of the current step sees the transition that the last typing or tap queued. The OTP tests
 * read the code that the StubServer put into its sms map. They count the app's analytics log lines
 * to know when a code request has been answered. The last test stores profiles filled to different
 * depths and checks where onboarding resumes.
 */
package com.octo.learnerapp.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.octo.learnerapp.Onboarding
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.utility.LearnerAnalytics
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
import org.robolectric.shadows.ShadowLog
import server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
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
     * Without the idle, a transition posted to the main looper would not have run yet, and the old
     * fragment would be returned.
     */
    private fun InitLogin.step(): Fragment? {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentById(R.id.login)
    }

    private fun InitLogin.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun InitLogin.click(id: Int) = findViewById<View>(id).performClick()

    /** The answers to the sign-up request that the app has had, as it reports them. */
    private fun codesReceived() =
        ShadowLog.getLogsForTag("LearnerAnalytics").count { it.msg.contains(LearnerAnalytics.otpRequestSuccessful) }

    @Test
    fun thePhoneNumberIsVerifiedWithTheCodeTheServerSent() {
        // An empty stored user makes InitLogin start at the phone-number step.
        Onboarding.storedUser()
        val login = Robolectric.buildActivity(InitLogin::class.java).setup().get()
        assertTrue(login.step() is LoginFragment)
        // Typing a full number moves to the code step by itself, with no button tap.
        login.type(R.id.etPhoneNumber, "9876543210")
        assertTrue(login.step() is OtpFragment)
        assertEquals("9876543210", Onboarding.stored().user.id)
        Onboarding.awaitMain { codesReceived() == 1 }
        // The server's message carries a four-digit code after "code is". The `!!`s fail the test
        // if there is no message or no match.
        val code = Regex("code is (\\d{4})").find(server.sms["9876543210"]!!)!!.groupValues[1]

        // Derives a different four-digit code by adding one and wrapping within 1000..9999. For
        // example, 1234 becomes 1235, and 9999 becomes (8999 + 1) % 9000 + 1000 = 1000.
        val wrong = ((code.toInt() - 1000 + 1) % 9000 + 1000).toString()
        // One digit goes into each field. Filling all four submits the code, with no tap needed.
        listOf(R.id.etFirst, R.id.etSecond, R.id.etThird, R.id.etFourth).forEachIndexed { i, id -> login.type(id, wrong[i].toString()) }
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.tvOTPError).visibility)
        assertTrue(login.step() is OtpFragment)

        // the SMS Retriever hands the message on, and the code fills the four fields
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, server.sms["9876543210"]))
        // The code is filled in from the broadcast message and accepted, which moves on to the
        // name step.
        assertTrue(login.step() is NameFragment)
    }

    @Test
    fun aNewCodeCanBeAskedForAfterAMinute() {
        Onboarding.storedUser()
        val login = Robolectric.buildActivity(InitLogin::class.java).setup().get()
        login.step()
        login.type(R.id.etPhoneNumber, "9876543210")
        login.step()
        Onboarding.awaitMain { codesReceived() == 1 }
        val first = server.sms["9876543210"]
        // At 59 seconds the resend link is still hidden. Two more seconds take the clock past the
        // minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertEquals(View.GONE, login.findViewById<View>(R.id.timer).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The resend asks the server again, and the new message must differ from the first, which
        // shows that a fresh code was sent.
        login.click(R.id.timer)
        Onboarding.awaitMain { codesReceived() == 2 }
        assertTrue(server.sms["9876543210"] != first)
        val code = Regex("code is (\\d{4})").find(server.sms["9876543210"]!!)!!.groupValues[1]
        listOf(R.id.etFirst, R.id.etSecond, R.id.etThird, R.id.etFourth).forEachIndexed { i, id -> login.type(id, code[i].toString()) }
        assertTrue(login.step() is NameFragment)
    }

    @Test
    fun theProfileIsFilledInStepByStep() {
        Onboarding.storedUser("id" to "9876543210")
        val login = Robolectric.buildActivity(InitLogin::class.java).setup().get()
        // Starts at the name step directly; the id is already stored, so the phone and code steps
        // play no part.
        login.supportFragmentManager.beginTransaction().replace(R.id.login, NameFragment.newInstance("9876543210", "")).commitNow()
        login.type(R.id.etName, "Asha")
        // The keyboard's Done action submits the name, and it does the same for the city below.
        login.findViewById<EditText>(R.id.etName).onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(login.step() is GenderFragment)
        login.click(R.id.llFemale)
        login.click(R.id.nextBtn)
        assertTrue(login.step() is CityFragment)
        login.type(R.id.etName, "NY")
        login.findViewById<EditText>(R.id.etName).onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Two letters are refused and the city step stays; four letters are accepted.
        assertTrue("a city needs 3 letters", login.step() is CityFragment)
        login.type(R.id.etName, "Pune")
        login.findViewById<EditText>(R.id.etName).onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(login.step() is ProfessionFragment)
        // The job option is stored as the designation doing_job, and its display text goes into
        // Paper under userDesignation.
        login.click(R.id.llJob)
        login.click(R.id.nextProfession)
        assertTrue(login.step() is CoursesFragment)
        // This option sets the daily time to "30".
        login.click(R.id.ll2st)
        login.click(R.id.nextTime)
        assertTrue(login.step() is SelectCourseFragment)
        // This option sets a level beginning with "Advance".
        login.click(R.id.llThree)
        login.click(R.id.nextSelect)
        assertTrue(login.step() is CarouselFragment)

        val user = Onboarding.stored().user
        assertEquals(listOf("9876543210", "Asha", "Female", "Pune", "doing_job", "30"),
            listOf(user.id, user.firstName, user.gender, user.city, user.designation, user.dailyTime))
        assertTrue(user.level.startsWith("Advance"))
        assertEquals("I am doing a job", Paper.book().read<String>("userDesignation"))
    }

    @Test
    fun theOnboardingResumesAtTheFirstEmptyField() {
        // Returns the fragment's class when a step is shown, and otherwise the class name of the
        // started activity. So the assertions compare a Class for the steps and a String for
        // HomeActivity.
        fun resumesAt(vararg fields: Pair<String, String>): Any? {
            Onboarding.storedUser("id" to "9876543210", *fields)
            val login = Robolectric.buildActivity(InitLogin::class.java).setup().get()
            return login.step()?.javaClass ?: shadowOf(app).nextStartedActivity?.component?.className
        }
        // The fields are listed in the order the steps ask for them. copyOfRange(0, n) keeps the
        // first n, so each case below has one more field than the one before.
        val profile = arrayOf("firstName" to "Asha", "gender" to "Female", "city" to "Pune", "designation" to "student",
            "dailyTime" to "15", "level" to "Basic", "carousel" to "done")
        // A name alone still resumes at the phone-number step.
        assertEquals(LoginFragment::class.java, resumesAt("firstName" to "Asha"))
        // With a name and a gender, the first missing field is the city.
        assertEquals(CityFragment::class.java, resumesAt(*profile.copyOfRange(0, 2)))
        assertEquals(ProfessionFragment::class.java, resumesAt(*profile.copyOfRange(0, 3)))
        assertEquals(CoursesFragment::class.java, resumesAt(*profile.copyOfRange(0, 4)))
        assertEquals(SelectCourseFragment::class.java, resumesAt(*profile.copyOfRange(0, 5)))
        assertEquals(CarouselFragment::class.java, resumesAt(*profile.copyOfRange(0, 6)))
        // With the carousel marked done, no step is shown and HomeActivity is started.
        assertEquals(HomeActivity::class.java.name, resumesAt(*profile))
    }
}
