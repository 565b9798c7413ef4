/*
 * Runs the spoken practice in PracticeActivity, loading a stage's questions from a StubServer and
 * answering through Robolectric's shadow SpeechRecognizer. open() starts the activity with a score
 * of 40, passing the stage as both stage and class number. It waits until a title shows and then
 * lets two seconds pass. say() taps the mic, feeds one recognised result or a no-match error, and
 * lets two more seconds pass. The practice fragment's array acts as the transcript: its last entry
 * holds the current question, and the entry before it holds the feedback on the last answer.
 */
package com.octo.learnerapp.practice

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.User
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.service.MarkPracticeComplete
import com.octo.learnerapp.service.UpdateScoreService
import io.paperdb.Paper
import java.time.Duration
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
import org.robolectric.shadows.ShadowSpeechRecognizer
import server.StubServer

/** The practice after a class, from PracticeActivity, against the stand-in server; answers are spoken through the recognizer. */
@RunWith(RobolectricTestRunner::class)
class PracticeTest {
    private lateinit var server: StubServer
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
        // Android 7 and up list core-oj.jar here: Paper's objenesis then makes the stored data classes as it does there
        server.addUser("9000000008").addProperty("day_index", 0)
        Paper.init(app)
        Paper.book().write("user_state", State(user = User("9000000008", "Asha", "", "", "", "", "", "", "", "")))
        // The day index 0 matches the server's record and is what the score service is later sent.
        Paper.book().write("day_index", 0)
        // RECORD_AUDIO is granted so that tapping the mic reaches the recognizer.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun stopServer() = server.stop()

    private fun open(stage: Int): PracticeActivity {
        // class_no is set to the stage as well, so one number picks the practice.
        val intent = Intent(app, PracticeActivity::class.java).putExtra("score", 40f).putExtra("stage", stage).putExtra("class_no", stage)
        val activity = Robolectric.buildActivity(PracticeActivity::class.java, intent).setup().get()
        // Waits up to 300 turns of 10 ms for a title, which is either the practice heading or the
        // error message.
        for (i in 0 until 300) {
            if (text(activity, ViewIds.tvTitle).isNotEmpty()) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Two virtual seconds let the delayed steps that follow loading run before the test
        // speaks.
        pass(2)
        return activity
    }

    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun text(activity: PracticeActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun entries(activity: PracticeActivity) =
        PracticeFragment.getPracticeArray(activity.supportFragmentManager.fragments[0] as PracticeFragment)

    private fun say(activity: PracticeActivity, answer: String?) {
        activity.findViewById<View>(ViewIds.ivMic).performClick()
        // The mic tap creates a recognizer, and the latest one is the one listening.
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // A null answer is fed as ERROR_NO_MATCH, meaning nothing was heard. Otherwise the answer
        // is the only candidate result.
        if (answer == null) recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        else recognizer.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(answer)) })
        pass(2)
    }

    @Test
    fun practisesTheStageAndCelebratesTheEnd() {
        val activity = open(1)
        assertEquals("Practice", text(activity, ViewIds.tvTitle))
        assertEquals("Score: 40%", text(activity, ViewIds.tvTotalScore))
        assertEquals("मेरा नाम आशा है।", entries(activity).last().question)
        // The three correct answers, given in order, finish the stage.
        for (answer in listOf("my name is Asha", "I am from Pune", "I'm a teacher")) say(activity, answer)

        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.llAnim).visibility)
        // The score rises from the 40 passed in to 100.
        assertEquals("Score: 100%", text(activity, ViewIds.tvTotalScore))
        // The score update is started before the practice is marked complete, in that order. It
        // carries the score 100 and the stored day index 0.
        val score = shadowOf(app).nextStartedService
        assertEquals(UpdateScoreService::class.java.name, score.component!!.className)
        assertEquals(100f, score.getFloatExtra("score", 0f), 0f)
        assertEquals(0, score.getIntExtra("dayIndex", -1))
        assertEquals(MarkPracticeComplete::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        pass(2)
        // The first item in the list under the celebration closes the practice.
        activity.findViewById<LinearLayout>(ViewIds.listContainer).getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun asksAgainAfterAWrongAnswerThenGoesOn() {
        val activity = open(1)
        // Right words in the wrong order get "Almost there." feedback that gives the sentence and
        // names the misplaced word, and the same question is asked again.
        say(activity, "Asha is my name")
        val feedback = entries(activity)[entries(activity).size - 2].feedback
        assertTrue(feedback, feedback.startsWith("Almost there."))
        assertTrue(feedback, feedback.contains("Say: My name is Asha.\nCheck the order of: asha"))
        assertEquals("मेरा नाम आशा है।", entries(activity).last().question)

        // An unrelated second answer gets "Not quite.", and the practice moves to the next
        // question instead of asking again.
        say(activity, "the cat sat on the mat")
        assertTrue(entries(activity)[entries(activity).size - 2].feedback.startsWith("Not quite."))
        assertEquals("मैं पुणे से हूँ।", entries(activity).last().question)
    }

    @Test
    fun clearsTheAnswerWhenNothingIsHeard() {
        val activity = open(1)
        // With nothing heard, the last entry is blanked and the mic prompt is shown. A correct
        // answer after that still moves on.
        say(activity, null)
        assertEquals("", entries(activity).last().question)
        assertEquals("Tap the mic and speak", text(activity, ViewIds.tvMicBelowText))
        say(activity, "my name is Asha")
        assertEquals("मैं पुणे से हूँ।", entries(activity).last().question)
    }

    @Test
    fun saysSoWhenThePracticeCannotBeHad() {
        // Stage 9 loads no practice, so the title turns into the error message.
        val activity = open(9)
        assertEquals("The practice could not be loaded. Please check your internet and try again.", text(activity, ViewIds.tvTitle))
    }
}
