/*
 * Gives the game tests a signed-up user and a way to drive screens. Before each test a StubServer
 * starts and ApiClient is pointed at it. The same user is added on the server and stored as
 * user_state in a freshly emptied Paper book, so every screen acts for that user. The helpers open
 * activities with typed extras and advance the main looper in virtual time (pass). until polls
 * with real sleeps, for answers that come from other threads. The list helpers force a layout,
 * then read or tap rows by their visible texts.
 */
package com.octo.learnerapp.quiz_game

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.User
import com.octo.learnerapp.networking.ApiClient
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import server.StubServer
import java.time.Duration

/** The games against the stand-in server, for a signed-up user, opened as the dashboard opens them. */
abstract class GamesTestBase {
    protected lateinit var server: StubServer
    /**
     * Must match the user written to user_state, because the tests read this user's scores back
     * from the server.
     */
    protected val userId = "9000000009"

    @Before
    fun startServer() {
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
        server.addUser(userId)
        // every sound lasts 200 ms
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        Paper.init(RuntimeEnvironment.getApplication())
        // destroy() clears whatever an earlier test cached in Paper before user_state is written
        // again.
        Paper.book().destroy()
        Paper.book().write("user_state", State(user = User(userId, "Asha", "", "", "", "", "", "", "", "")))
    }

    @After
    fun stopServer() = server.stop()

    /**
     * reified lets T's class be used at runtime for both the intent and buildActivity. Only
     * String, Long and Boolean values are put; any other type is skipped without notice. setup()
     * takes the activity through create, start and resume before it is returned.
     */
    protected inline fun <reified T : AppCompatActivity> open(vararg extras: Pair<String, Any>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), T::class.java)
        for ((key, value) in extras) {
            when (value) {
                is String -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
            }
        }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Runs the main looper until the condition holds, the server's answers included. */
    protected fun until(condition: () -> Boolean) {
        // At most 500 rounds of 10 ms real sleep plus 10 ms of looper time, about 5 s of wall
        // time. The sleep lets server responses on other threads arrive, and idleFor runs the
        // callbacks they posted on the main thread.
        for (i in 0 until 500) {
            if (condition()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        fail("the condition was never met")
    }

    /**
     * Advances virtual time only: main-looper tasks due within millis run, but nothing on other
     * threads is waited for.
     */
    protected fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    protected fun text(activity: AppCompatActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    protected fun shown(activity: AppCompatActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /** The texts of each row of a list, laid out on a phone's width. */
    protected fun rows(activity: AppCompatActivity, listId: Int): List<List<String>> = laidOut(activity, listId).let { list ->
        (0 until list.childCount).map { textsOf(list.getChildAt(it)) }
    }

    private fun laidOut(activity: AppCompatActivity, listId: Int): RecyclerView {
        val list = activity.findViewById<RecyclerView>(listId)
        // A RecyclerView creates row views only after it is measured and laid out. The width is
        // exactly 1080 and the height at most 1920, so rows that would fall below that height are
        // never children and cannot be found or tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    /** Taps the row of a list that shows the given text, then lets the screen settle. */
    protected fun tap(activity: AppCompatActivity, listId: Int, text: String) {
        val list = laidOut(activity, listId)
        // The first row whose visible texts include the text wins. When none matches, the error
        // lists every row's texts to show what was on screen.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { textsOf(it).contains(text) }
            ?: throw AssertionError("no row $text in ${rows(activity, listId)}")
        clickable(row).performClick()
        // 300 ms of virtual time lets the updates posted by the click run before the test goes on.
        pass(300)
    }

    /** The texts that a view shows, and the id of each other view that shows (an image). */
    private fun textsOf(view: View): List<String> = if (view.visibility != View.VISIBLE) listOf() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> if (view.id == View.NO_ID) listOf() else listOf(view.resources.getResourceEntryName(view.id))
    }

    /**
     * Searches depth first through visible children for the first view with a click listener. When
     * nothing in the row has one, it returns the row itself.
     */
    private fun clickable(view: View): View {
        if (view.hasOnClickListeners()) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child.visibility == View.VISIBLE) clickable(child).let { if (it.hasOnClickListeners()) return it }
        }
        return view
    }
}
