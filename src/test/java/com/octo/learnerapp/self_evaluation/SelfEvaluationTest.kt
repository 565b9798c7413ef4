/*
 * Drives EvaluationActivity under Robolectric against a StubServer on a free port. Each test signs
 * a learner up, walks the screens through the shared evaluate helper, and then checks what the
 * server and Paper storage hold. startServer must run before each test so that ApiClient.baseUrl
 * points at that test's fresh server. The first test follows a granted trial through to the class
 * screen. The second starts with a refused grant and retries once the server knows the learner.
 */
package com.octo.learnerapp.self_evaluation

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.RearrangeActivity
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.signedUp
import com.octo.learnerapp.waitFor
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
import java.time.Duration

/** Self-evaluation: the questions, the goal, then the two-class trial and the first class. */
@RunWith(RobolectricTestRunner::class)
class SelfEvaluationTest {
    /**
     * Set anew in startServer for every test; stopServer relies on it being assigned.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // Port 0 lets the server take any free port, so the address is read back through url()
        // rather than fixed.
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
    }

    @After
    fun stopServer() = server.stop()

    private fun tap(view: View) {
        // A step that reaches a disabled view fails here with that view's resource entry name,
        // which shows where the flow stopped.
        assertTrue("${view.resources.getResourceEntryName(view.id)} is enabled", view.isEnabled)
        view.performClick()
        // Advances the main looper by 100 ms of fake time, so handlers posted by the click run
        // before the next step reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun choose(list: RecyclerView, position: Int) {
        // A RecyclerView binds no rows until it is measured and laid out; the 480 by 1600 box
        // gives it room, so the lookup below can find the row instead of returning null.
        list.measure(0, 0)
        list.layout(0, 0, 480, 1600)
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Opens the evaluation, answers the three questions with their second option and picks the first goal. */
    private fun evaluate(activity: EvaluationActivity): View {
        tap(activity.findViewById(R.id.startNow))
        // Each of the three questions gets its option at position 1 and is then confirmed with
        // nextSelect.
        repeat(3) {
            choose(activity.findViewById(R.id.rvSelfEval), 1)
            tap(activity.findViewById(R.id.nextSelect))
        }
        tap(activity.findViewById(R.id.nextEvaluating))
        choose(activity.findViewById(R.id.rvSecond), 0)
        tap(activity.findViewById(R.id.nextGoalSetting))
        // The caller watches this view become visible once the trial grant has been answered.
        return activity.findViewById(R.id.clView5)
    }

    @Test
    fun evaluatesStartsTheTrialAndOpensTheFirstClass() {
        signedUp(server, "9876500001", "Asha")
        Paper.book().delete("token") // Firebase has given this phone no push token yet
        val activity = Robolectric.buildActivity(EvaluationActivity::class.java).setup().get()
        val congratulation = evaluate(activity)
        // The summary lists the three chosen answers, one per line, each followed by a newline.
        assertEquals("Speaking - A few words\nConfidence - Nervous\nDaily time - 20 minutes\n",
            activity.findViewById<android.widget.TextView>(R.id.tvResult).text.toString())

        // The grant request finishes asynchronously, so the server record is read only after the
        // congratulation view appears.
        waitFor { congratulation.visibility == View.VISIBLE }
        val user = server.knownUser("9876500001")
        // A granted trial marks the learner as on trial with two accessible classes.
        assertEquals(true, user.get("is_trial").asBoolean)
        assertEquals(2, user.get("access_classes").asInt)

        tap(activity.findViewById(R.id.nextSelectCourse))
        waitFor { activity.isFinishing }
        // nextStartedActivity returns the intent the activity launched, so its component names the
        // screen that follows.
        assertEquals(RearrangeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Reading with InitState.state as the default returns that state, rather than null, when
        // nothing was stored.
        val state: State = Paper.book().read("user_state", InitState.state)
        assertTrue(state.isInitialized)
        assertEquals("1", state.stage)
        assertEquals(0, Paper.book().read<Int>("day_index"))
    }

    @Test
    fun aRefusedGrantOffersTryAgainAndOnlyTheAcceptedAnswersGoOn() {
        // the server does not know the learner yet, so the grant is refused
        signedUp(null, "9876500002", "Ravi")
        val activity = Robolectric.buildActivity(EvaluationActivity::class.java).setup().get()
        val congratulation = evaluate(activity)
        val tryAgain = activity.findViewById<View>(R.id.tryAgainLayout)
        // This lambda idles the main looper on each poll, so callbacks posted by the refused
        // request run while the test waits for the retry layout.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); tryAgain.visibility == View.VISIBLE }
        assertEquals(View.GONE, congratulation.visibility)

        // now the learner is in the server's database already: "user is already in database" goes on
        server.addUser("9876500002").addProperty("lesson_plan_version", "v5")
        // The retry resends the grant, which the server now accepts because the learner's record
        // exists.
        tap(activity.findViewById(R.id.rlRetry))
        waitFor { congratulation.visibility == View.VISIBLE }
        assertTrue(Paper.book().read("user_state", InitState.state).isInitialized)
    }
}
