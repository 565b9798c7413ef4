/*
 * Tests the daily-practice tab that HomeActivity shows on navigation_dashboard, with a StubServer
 * for each test. dashboard switches tabs and waits for the cards. gameOpened builds a single row
 * with HomeTesting.holderAt, clicks it and reads the started intent. The fragment's public
 * dashArray holds each card's type, in order, as the server served the cards. Tests check which
 * screen each game opens, the carousel page count for each kind of learner, the countdown and
 * live-quiz dialog on appended cards, and recovery through the retry sheet after the server has
 * been stopped and started again.
 */
package com.octo.learnerapp.home.ui.dashboard

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.home.HomeTesting
import com.octo.learnerapp.home.HomeTesting.holderAt
import com.octo.learnerapp.home.ListenableBottomNavigationView
import com.octo.learnerapp.model.DashBoardModel
import com.octo.learnerapp.model.MistakesState
import com.octo.learnerapp.model.QuizState
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.quiz_game.DailyQuizActivity
import com.octo.learnerapp.quiz_game.DailyWordsetActivity
import com.octo.learnerapp.quiz_game.FindMistakesActivity
import com.octo.learnerapp.quiz_game.GrammarGameActivity
import com.octo.learnerapp.waitFor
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.StubServer

/** The daily-practice tab: its four games from the server, its carousel by learner, its countdowns. */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Waits for at least five bound cards, the four games and the closing message, then returns
     * the fragment held by the nav host.
     */
    private fun dashboard(home: HomeActivity): DashboardFragment {
        home.findViewById<ListenableBottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_dashboard
        waitFor { (home.findViewById<RecyclerView>(R.id.rvDashboard)?.adapter?.itemCount ?: 0) >= 5 }
        return home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as DashboardFragment
    }

    /**
     * Builds the row at a position, clicks the view that carries its click handler and returns the
     * intent it started. The quiz card uses llQuizBg; the other games use llWordsetBg.
     */
    private fun gameOpened(home: HomeActivity, position: Int, background: Int) =
        holderAt(home.findViewById(R.id.rvDashboard), position).itemView.findViewById<View>(background).performClick()
            .let { shadowOf(home).nextStartedActivity }

    @Test
    fun theFourGamesOfTheDayOpenTheirScreens() {
        HomeTesting.learner("9000000301")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val types = dashboard(home).dashArray.map { it.type }
        // quiz, wordset, mistakes, grammar and the closing message (no carousel for this learner)
        assertEquals(listOf(1, 2, 5, 7, 3), types)
        // The quiz, wordset and mistakes ids sent as extras come from the server's content for
        // this learner.
        assertEquals("101", gameOpened(home, 0, R.id.llQuizBg).getStringExtra("quiz_id"))
        val words = gameOpened(home, 1, R.id.llWordsetBg)
        assertEquals(DailyWordsetActivity::class.java.name, words.component!!.className)
        assertEquals("wordset_1", words.getStringExtra("wordset_id"))
        val mistakes = gameOpened(home, 2, R.id.llWordsetBg)
        assertEquals(FindMistakesActivity::class.java.name, mistakes.component!!.className)
        assertEquals("mistakes_1", mistakes.getStringExtra("mistakes_id"))
        assertEquals(GrammarGameActivity::class.java.name, gameOpened(home, 3, R.id.llWordsetBg).component!!.className)
    }

    @Test
    fun eachKindOfLearnerSeesItsOwnCarousel() {
        // Expected carousel page counts for each kind of learner. Every round reuses one id;
        // learner wipes Paper, and the state is rewritten with exactly one kind flag set,
        // isMixpanelInit standing for paid.
        val expected = mapOf("trial" to 2, "gift" to 1, "paid" to 1)
        for ((type, pages) in expected) {
            val state = HomeTesting.learner("9000000302")
            Paper.book().write("user_state", state.copy(isTrial = type == "trial", isGift = type == "gift", isMixpanelInit = type == "paid"))
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            val fragment = dashboard(home)
            assertEquals(type, fragment.getUserType())
            // With a kind set, a carousel card of type 0 comes before the games.
            assertEquals(0, fragment.dashArray[0].type)
            val pager = holderAt(home.findViewById(R.id.rvDashboard), 0).itemView.findViewById<ViewPager>(R.id.viewPager1)
            // The kind is the assertion message, so a failure names the kind of learner.
            assertEquals(type, pages, pager.adapter!!.count)
        }
    }

    @Test
    fun aSetThatStartsSoonCountsDownAndALiveQuizCallsTheLearner() {
        HomeTesting.learner("9000000303")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = dashboard(home)
        // Times on these models are in seconds: the mistakes set starts 3 s from now, the quiz
        // now.
        val now = System.currentTimeMillis() / 1000
        // Cards are appended to dashArray without notifying the adapter. holderAt still binds them
        // because it builds rows itself from the adapter.
        fragment.dashArray.add(DashBoardModel().apply {
            type = 5
            mistakesState = MistakesState(true, "", "", "starts_in_few_mins", 0, "mistakes_1", now + 3)
        })
        fragment.dashArray.add(DashBoardModel().apply {
            type = 1
            quizState = QuizState(true, "Live quiz", "", "live", 1240, "101", now)
        })
        val list = home.findViewById<RecyclerView>(R.id.rvDashboard)
        val mistakes = holderAt(list, fragment.dashArray.size - 2).itemView
        // Before its start a set's card is disabled.
        assertEquals(false, mistakes.findViewById<View>(R.id.llWordsetBg).isEnabled)
        // After 2 s the countdown shows single-digit seconds. After 6 s in all it reads zero and
        // the card is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(mistakes.findViewById<TextView>(R.id.tvTopText).text.startsWith("Starts in 00:0"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals("Starts in 00:00mins", mistakes.findViewById<TextView>(R.id.tvTopText).text.toString())
        assertEquals(true, mistakes.findViewById<View>(R.id.llWordsetBg).isEnabled)

        // Only binding the live quiz card opens the live dialog, whose text carries the count 1240
        // from its QuizState.
        holderAt(list, fragment.dashArray.size - 1)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("1240 लोग इसे कर रहे है", dialog.findViewById<TextView>(R.id.tvLive).text.toString())
        dialog.findViewById<View>(R.id.bCloseDialog).performClick()
        assertEquals(DailyQuizActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutTheServerTheRetrySheetBringsTheCardsBack() {
        HomeTesting.learner("9000000304")
        // Stopping the server makes the cards' request fail, so the try-again layout appears.
        server.stop()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<ListenableBottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_dashboard
        waitFor { home.findViewById<View>(R.id.tryAgainLayout)?.visibility == View.VISIBLE }
        // Reassigning server lets the @After stop the new instance. The learner is registered
        // again on it before retrying.
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
        HomeTesting.learner("9000000304")
        home.findViewById<View>(R.id.rlRetry).performClick()
        waitFor { (home.findViewById<RecyclerView>(R.id.rvDashboard)?.adapter?.itemCount ?: 0) >= 5 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One more second lets the retry finish hiding the try-again layout.
        assertEquals(View.GONE, home.findViewById<View>(R.id.tryAgainLayout).visibility)
    }
}
