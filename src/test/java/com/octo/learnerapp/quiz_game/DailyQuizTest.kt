/*
 * Tests the daily quiz screens with helpers inherited from GamesTestBase: open, pass, until, tap,
 * text and shown, plus the shared server and userId. openQuiz lets time pass, then waits for the
 * quiz fragment. After that, taps by word play the game while pass moves time through its timed
 * lines. The score the game sends is read back from the server's record under quiz_scores. Other
 * tests cover the expired path, the history list with its popup and launch extras, how WordAdapter
 * rebinds a recycled view, and that ShortQuizActivity opens.
 */
package com.octo.learnerapp.quiz_game

import com.octo.learnerapp.R
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.model.QuizModel
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.short_quiz.ShortQuizActivity
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The live daily quiz, its history and the short quiz (quiz 102 of the stand-in's content expires in 2100, quiz 101 has expired). */
@RunWith(RobolectricTestRunner::class)
class DailyQuizTest : GamesTestBase() {

    /**
     * Extras go into the launch intent unchanged; one second passes, then the loop polls until a
     * fragment is attached to quizLayout, and only from then on can taps reach rvGameBottom.
     */
    private fun openQuiz(vararg extras: Pair<String, Any>): DailyQuizActivity {
        val activity = open<DailyQuizActivity>(*extras)
        pass(1000)
        until { activity.supportFragmentManager.findFragmentById(R.id.quizLayout) != null }
        return activity
    }

    /**
     * Null until the server has stored a score for quiz 102, and also null when the record has no
     * quiz_scores object; this is why each test polls with until before asserting.
     */
    private fun quizScore() = server.knownUser(userId).getAsJsonObject("quiz_scores")?.get("102")?.asInt

    @Test
    fun playsTheQuizFromTheDashboardAndSendsTheScore() {
        val quiz = openQuiz("quiz_id" to "102", "expiry_time" to 4102444800L, "is_split_screen" to true, "quiz_state" to "active")
        // Ravi: Yesterday I ___ to the market with my ___
        tap(quiz, R.id.rvGameBottom, "went")
        tap(quiz, R.id.rvGameBottom, "sister")
        // Two prompt picks give 40, so each correct word picked at once is worth 20.
        assertEquals("40", text(quiz, R.id.tvTotalScore))
        // Each pass lets the current line's time run out before the next line appears.
        pass(2000)
        // Meena's line has no blank: it is read, then Ravi's next line comes
        pass(2000)
        tap(quiz, R.id.rvGameBottom, "bought")
        tap(quiz, R.id.rvGameBottom, "fresh")
        pass(2000)
        until { quizScore() != null }
        // Four prompt picks at 20 each make the 80 sent to the server, and the score sheet later
        // shows the same number.
        assertEquals(80, quizScore())
        // The score sheet appears after the score is sent, so 1.5 s more time passes before it is
        // checked.
        pass(1500)
        assertTrue(shown(quiz, R.id.scoreSheet))
        assertEquals("80", text(quiz, R.id.finalScore))
    }

    @Test
    fun scoresLatePicksOnceWrongPicksNotAndEndsAStoryWhenItsTimeRunsOut() {
        val quiz = openQuiz("quiz_id" to "102", "expiry_time" to 4102444800L, "quiz_state" to "active")
        // The expiry label is checked only by its fixed prefix, because the formatted time depends
        // on the time zone.
        assertTrue(text(quiz, R.id.tvExpiryDate).startsWith("Expires at "))
        // Eleven seconds pass before the first pick, so "went" adds 10 instead of 20: a late
        // correct pick still scores, at half the prompt value.
        pass(11_000)
        tap(quiz, R.id.rvGameBottom, "went")
        assertEquals("10", text(quiz, R.id.tvTotalScore))
        // the second blank is left: 30 s after the story came, it shows its word and the quiz goes on
        pass(20_000)
        // These 4 s let the next line appear after the timed-out blank has shown its word.
        pass(4000)
        tap(quiz, R.id.rvGameBottom, "fresh")
        tap(quiz, R.id.rvGameBottom, "bought")
        // After both taps the total is still 10, so neither of these picks added to it.
        assertEquals("10", text(quiz, R.id.tvTotalScore))
        pass(2000)
        until { quizScore() != null }
        // The server receives the same 10 that was shown on screen, because only the one late pick
        // scored.
        assertEquals(10, quizScore())
    }

    @Test
    fun anExpiredQuizShowsTheExpiredScreenAndIsNotFetched() {
        // This test uses open rather than openQuiz, since no quiz fragment is ever attached for an
        // expired quiz.
        val quiz = open<DailyQuizActivity>("quiz_id" to "101", "expiry_time" to 1700000000L, "quiz_state" to "active")
        pass(3000)
        // A real 200 ms sleep between two looper passes gives background work time to post back
        // before the second pass runs it.
        Thread.sleep(200)
        pass(3000)
        assertTrue(shown(quiz, R.id.clExpiredScreen))
        assertNull(quiz.supportFragmentManager.findFragmentById(R.id.quizLayout))
        // No stories_array in Paper shows the quiz content was never fetched and cached.
        assertFalse(io.paperdb.Paper.book().contains("stories_array"))
    }

    @Test
    fun listsTheQuizHistoryLatestFirstAndOpensAQuiz() {
        // The attempt is recorded through the app's own API interface, so the history holds a
        // score of 80 for quiz 102.
        val body = RequestBody.create(MediaType.parse("application/json"), """{"user_id": "$userId", "quiz_id": "102", "score": 80}""")
        ApiClient.retrofit.create(SignupApiConfig::class.java).updateQuizHistory("root2", body).execute()
        val history = open<DailyQuizHistoryActivity>()
        val list = history.findViewById<RecyclerView>(R.id.quiz_recycler_view)
        // Two rows are expected: the attempted quiz 102 and the expired quiz 101.
        until { list.adapter?.itemCount == 2 }
        // quiz 101 has expired: a popup tells when the live quizzes run
        tap(history, R.id.quiz_recycler_view, "Expired")
        val popup = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(popup.findViewById<TextView>(R.id.tvText).text.startsWith("The daily live quiz runs only at its set times"))
        // Tapping the attempted quiz opens DailyQuizActivity with quiz_state "attempted" rather
        // than "active".
        tap(history, R.id.quiz_recycler_view, "Your score: 80")
        val started = shadowOf(history).nextStartedActivity
        assertEquals(DailyQuizActivity::class.java.name, started.component!!.className)
        assertEquals("102", started.getStringExtra("quiz_id"))
        assertEquals("attempted", started.getStringExtra("quiz_state"))
    }

    @Test
    fun aBlankShowsOnlyItsOwnColour() {
        val quiz = openQuiz("quiz_id" to "102", "expiry_time" to 4102444800L, "quiz_state" to "active")
        // The first model carries a word and a colour; the second has empty text and colour and a
        // different last flag.
        val words = listOf(QuizModel("goes", "red", true, true, true), QuizModel("", "", true, true, false))
        val adapter = WordAdapter(words, quiz)
        // Both binds use one holder, as recycling would, so the second bind must overwrite the
        // border and text colour left by the first.
        val holder = adapter.onCreateViewHolder(FrameLayout(quiz), 0)
        adapter.onBindViewHolder(holder, 0)
        // the same view, recycled for a blank not yet filled
        adapter.onBindViewHolder(holder, 1)
        assertEquals(R.drawable.quiz_v1_border, shadowOf(holder.filledTextView.background).createdFromResId)
        assertEquals(quiz.getColor(R.color.game_text), holder.filledTextView.currentTextColor)
    }

    @Test
    fun opensTheShortQuizScreen() {
        // Only checks that the screen gets through setup without finishing.
        assertFalse(open<ShortQuizActivity>().isFinishing)
    }
}
