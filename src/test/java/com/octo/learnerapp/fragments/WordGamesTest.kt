/*
 * Runs the lesson's word-ordering fragments inside a bare FragmentActivity whose only view is a
 * FrameLayout carrying the R.id.rearrange id. A local StubServer stands behind ApiClient, and
 * Paper holds the learner's state, an empty event list and the stored responses. The helpers act
 * like a learner: settle idles the main looper, tap settles before each click, and place taps the
 * bottom cards by their text. The tests cover JumbledFragment, NewJumbledFragment and
 * NewJumbledFragment2: right and wrong orders, tries and lives, the star request, the blanks after
 * a wrong order, a drag, the hint video and a downloaded clip.
 */
package com.octo.learnerapp.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.YtPlayerActivity
import com.octo.learnerapp.hint.HintActivity
import com.octo.learnerapp.model.EventModel
import com.octo.learnerapp.model.Responses
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.User
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.service.DownloadHelper
import com.octo.learnerapp.service.SendRequestService
import com.octo.learnerapp.waitFor
import io.paperdb.Paper
import java.io.File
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import server.StubServer

/**
 * The word games of the lesson as ChatFragment opens them, in the lesson's container, against the
 * stand-in server: day 1's question, "My name is Ravi".
 */
@RunWith(RobolectricTestRunner::class)
class WordGamesTest {
    private lateinit var server: StubServer
    private lateinit var activity: FragmentActivity
    /**
     * The question's audio URL; aDownloadedClipPlaysFromItsFile derives the clip's local file from
     * it through DownloadHelper.
     */
    private val audio = "https://media.example/experiment_app_audios/day1/jumbled_1_question.m4a"

    @Before
    fun startLesson() {
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
        // Registers on the server the same id that the User stored below carries.
        server.addUser("learner")
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Every game is put into this container: open replaces whatever it holds, and lesson reads
        // it back.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.rearrange })
        // Paper must be initialised before the writes below and before any fragment reads them.
        Paper.init(activity)
        val user = User("learner", "Ravi", "", "hindi", "male", "student", "", "", "", "")
        Paper.book().write("user_state", State(user = user, lessonPlan = "v5", stage = "1"))
        Paper.book().write("day_index", 0)
        // The list starts empty, so the last event read in the star test is the one that game
        // added.
        Paper.book().write("event_array_1", arrayListOf<EventModel>())
        // The stored responses for this question hold the sentence as their one answer.
        Paper.book().write("jumbled_response", Responses("jumbled", "", "", emptyList(), listOf("My name is Ravi"),
            emptyList(), "name, is", null, "no", null))
    }

    @After
    fun stopServer() = server.stop()

    private fun open(fragment: Fragment) {
        // commitNow puts the fragment's views in place at once, so settle only has the fragment's
        // delayed posts left to run.
        activity.supportFragmentManager.beginTransaction().replace(R.id.rearrange, fragment).commitNow()
        settle()
    }

    // the games take no tap within 1.5 s of the last one, and lay their lists out on the next frames
    private fun settle(millis: Long = 1600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Searches the whole activity, so it finds the views of whichever game the container holds.
     */
    private fun view(id: Int): View = activity.findViewById(id)

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * Settling first lets the games' 1.5 s guard pass, so the click is not ignored.
     */
    private fun tap(id: Int) {
        settle()
        view(id).performClick()
    }

    private fun cards(): List<View> {
        settle()
        val list = view(R.id.rvBottom) as RecyclerView
        // Only direct children of the list are seen, and cards whose cardText is hidden are left
        // out; a word tapped off the top shows up here again.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.cardText).isShown }
    }

    private fun place(vararg words: String) = words.forEach { word ->
        cards().first { it.findViewById<TextView>(R.id.text).text == word }.findViewById<View>(R.id.cardText).performClick()
    }

    private fun lesson() = activity.supportFragmentManager.findFragmentById(R.id.rearrange)

    @Test
    fun jumbledWordsAreCheckedOnTheServerAndTheStarGoesBackToTheChat() {
        // The "1 / 6" that is asserted below matches the 6 passed here.
        open(JumbledFragment.newInstance(audio, "अपना नाम बताइए", "jumbled_1", 1, "My name is Ravi", "", "Day 1", 0, 6, "", "", false, "b1"))
        place("My", "name", "is", "Ravi")
        tap(R.id.checkReply)
        // The check goes through the server, so the test waits for the result instead of idling
        // once.
        waitFor { view(R.id.continueCorrect).isShown }
        // Six seconds of looper time let the delayed work after a right answer finish before the
        // stars are read.
        settle(6000)
        assertEquals("1 / 6", text(R.id.tvStars))
        assertEquals("My name is Ravi", text(R.id.tvCorrectAnswer))
        tap(R.id.continueCorrect)
        settle()
        assertTrue(lesson() is ChatFragment)
    }

    @Test
    fun aWrongOrderCostsATryUntilTheAnswerIsShown() {
        open(JumbledFragment.newInstance(audio, "अपना नाम बताइए", "jumbled_1", 1, "My name is Ravi", "", "Day 1", 0, 6, "", "", false, "b1"))
        // Three wrong tries: the count reads 2, then 1, then 0, and the continue button shows only
        // while a try is left.
        for (left in 2 downTo 0) {
            // In "name My is Ravi" only "is Ravi" matches the answer's order, which gives the
            // single aligned group asserted below.
            place("name", "My", "is", "Ravi")
            tap(R.id.checkReply)
            waitFor { text(R.id.checkAnswerResponse2) == "$left attempts remaining" }
            // "is Ravi" is the one group of words already in the right order
            assertEquals(1, (view(R.id.llAlignWordsTogether) as ViewGroup).childCount)
            assertEquals(left > 0, view(R.id.continueWrong).isShown)
            if (left > 0) tap(R.id.continueWrong)
        }
        // Once the tries are used up, the button that shows the answer is the way forward.
        tap(R.id.showCorrectAnswer)
        assertEquals("My name is Ravi", text(R.id.tvCorrectAnswer))
        assertTrue(view(R.id.continueButton).isShown)
    }

    @Test
    fun theMissingWordGameGivesAStarForTheRightOrderOfABubble() {
        open(NewJumbledFragment.create2(audio, "अपना नाम बताइए", "jumbled_1", 1, "My name is Ravi", "", "Day 1", 0, 6, "", "", true, "b1"))
        // In this game the cards carry lower-case words, so they are placed that way.
        place("my", "name", "is", "ravi")
        tap(R.id.checkReply)
        assertEquals("1 / 6", text(R.id.tvStars1))
        // The star goes to the server through SendRequestService, carrying the bubble passed as
        // the last argument.
        val star = shadowOf(activity).nextStartedService
        assertEquals(SendRequestService::class.java.name, star.component!!.className)
        assertEquals("b1", star.getStringExtra("current_bubble"))
        assertTrue(star.getBooleanExtra("is_star", false))
        tap(R.id.continueCorrect)
        settle()
        // The list started empty, so its last entry is the event this game wrote when continuing.
        val event = Paper.book().read<ArrayList<EventModel>>("event_array_1")!!.last()
        assertEquals(4, event.type)
        assertEquals("My name is Ravi", event.correctAnswer)
        assertTrue(lesson() is ChatFragment)
    }

    @Test
    fun aPlacedWordDraggedElsewhereIsTheOneTappedOff() {
        open(NewJumbledFragment.create2(audio, "अपना नाम बताइए", "jumbled_1", 1, "My name is Ravi", "", "Day 1", 0, 6, "", "", true, "b1"))
        place("my", "name")
        settle()
        val placed = view(R.id.revWords) as RecyclerView
        fun words() = (0 until placed.childCount).map { placed.getChildAt(it).findViewById<TextView>(R.id.txtWord).text.trim() }
        // "my" is dragged behind "name"
        (placed.adapter as WordAdapter).onIntPair(0, 1)
        settle()
        (0 until placed.childCount).map { placed.getChildAt(it) }.first { it.findViewById<TextView>(R.id.txtWord).text.trim() == "my" }
            .findViewById<View>(R.id.cardTop).performClick()
        settle()
        // Only "name" is left, because the card tapped was found by its text and not by its old
        // position.
        assertEquals(listOf("name"), words())
        assertTrue(cards().any { it.findViewById<TextView>(R.id.text).text == "my" })
    }

    @Test
    fun afterAWrongOrderTheMissingWordGameShowsBlanksForTheWordsOutOfPlace() {
        open(NewJumbledFragment.create2(audio, "अपना नाम बताइए", "jumbled_1", 1, "My name is Ravi", "", "Day 1", 0, 6, "", "", true, "b1"))
        place("name", "my", "is", "ravi")
        tap(R.id.checkReply)
        tap(R.id.continueWrong)
        val blanks = view(R.id.llFlexboxLayoutTop) as ViewGroup
        assertTrue(blanks.isShown)
        // For "name my is ravi", the two words out of place get an underscore in their tags and
        // the two in place keep their plain words.
        assertEquals(listOf("_my", "_name", "is", "ravi"), (0 until blanks.childCount).map { blanks.getChildAt(it).tag })
        assertTrue(view(R.id.llFlexboxLayoutBottom).isShown)
    }

    @Test
    fun theSecondVersionRunsOutOfLivesOneBlankAtATime() {
        open(NewJumbledFragment2.newInstance(audio, "अपना नाम बताइए", "jumbled_1", 1, "My name is Ravi", "", "Day 1", 0, 6, "", "", false, "b1"))
        val answer = listOf("my", "name", "is", "ravi")
        place("name", "my", "is", "ravi")
        // Lives go 2, 1, 0; after the last one the continue button is gone and the loop stops.
        for (lives in 2 downTo 0) {
            tap(R.id.checkReply)
            val hearts = view(R.id.rvLifeLine) as RecyclerView
            settle()
            assertEquals(lives, (0 until hearts.childCount).count { hearts.getChildAt(it).findViewById<View>(R.id.life_image).isShown })
            assertEquals(lives > 0, view(R.id.continueWrong).isShown)
            if (lives == 0) break
            tap(R.id.continueWrong)
            // the words out of place come back as cards for the blanks; put them in the wrong way round
            place(*cards().map { it.findViewById<TextView>(R.id.text).text.toString() }.sortedByDescending { answer.indexOf(it) }.toTypedArray())
        }
        tap(R.id.showCorrectAnswer)
        // This version shows the answer in lower case, as its cards carry it.
        assertEquals("my name is ravi", text(R.id.tvCorrectAnswer))
        tap(R.id.continueButton)
        settle()
        assertTrue(lesson() is ChatFragment)
    }

    @Test
    fun aHintOpensItsVideo() {
        open(NewJumbledFragment.create2(audio, "अपना नाम बताइए", "jumbled_1", 1, "My name is Ravi", "", "Day 1", 0, 6, "", "", true, "b1"))
        tap(R.id.ivHint)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(HintActivity::class.java.name, started.intent.component!!.className)
        // HintActivity is opened for a result, with the question's hint type as an extra.
        assertEquals("loop", started.intent.getStringExtra("type"))
        val hints = Robolectric.buildActivity(HintActivity::class.java, started.intent).setup().get()
        settle()
        val list = hints.findViewById<RecyclerView>(R.id.rvHint)
        // Three hints are listed for this question, and the first one is tapped.
        assertEquals(3, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        val video = shadowOf(hints).nextStartedActivityForResult
        assertEquals(YtPlayerActivity::class.java.name, video.intent.component!!.className)
        assertEquals("hint_subject_first", video.intent.getStringExtra("link"))
        assertEquals(112, video.requestCode)
    }

    @Test
    fun aDownloadedClipPlaysFromItsFile() {
        // DownloadHelper's path for the URL; writing bytes there makes the clip count as
        // downloaded.
        val file = File(DownloadHelper.getFilePath(audio, activity))
        file.writeBytes(ByteArray(8))
        // ShadowMediaPlayer needs media info for a data source before it will prepare it; here the
        // clip is 1000 ms long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        val played = ArrayList<ShadowMediaPlayer>()
        // Records every MediaPlayer created while the game opens, so the test can see which source
        // was set.
        ShadowMediaPlayer.setCreateListener { _, player -> played.add(player) }
        open(JumbledFragment.newInstance(audio, "अपना नाम बताइए", "jumbled_1", 1, "My name is Ravi", "", "Day 1", 0, 6, "", "", false, "b1"))
        assertTrue(played.any { it.dataSource == DataSource.toDataSource(file.path) })
    }
}
