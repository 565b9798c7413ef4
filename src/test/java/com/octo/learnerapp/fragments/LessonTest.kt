package com.octo.learnerapp.fragments

import android.Manifest
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.octo.learnerapp.RearrangeActivity
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.model.EventModel
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.User
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.service.SendRequestService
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import server.StubServer

/** The day's lesson, from RearrangeActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LessonTest {
    private lateinit var server: StubServer
    private lateinit var user: JsonObject
    private lateinit var controller: ActivityController<RearrangeActivity>
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Android 7 and up list core-oj.jar here: Paper's objenesis then makes the stored data classes as it does there
        System.setProperty("java.boot.class.path", "core-oj.jar")
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
        user = server.addUser("learner1")
        user.addProperty("lesson_plan_version", "v5")
        user.addProperty("day_index", 0)
        Paper.init(app)
        Paper.book().destroy()
        val state = InitState.state.copy(user = User("learner1", "Asha", "", "hindi", "female", "student", "", "", "", ""))
        Paper.book().write("user_state", state)
        Paper.book().write("stage", 1)
        Paper.book().write("day_index", 0)
        Paper.book().write("class_number", 1)
        Paper.book().write("type", "conversation")
        Paper.book().write("hold_and_speak_done", true)
        Paper.book().write("isNewJumbledV2", true)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // animation frames run as the clock is moved on, not by moving it on themselves
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() = server.stop()

    /** Moves the clock on, a frame's worth at a time, running what falls due. */
    private fun idle(ms: Long) {
        for (step in 0 until ms / 50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun waitFor(condition: () -> Boolean) {
        var waited = 0
        while (!condition()) {
            if (waited++ > 600) throw AssertionError("waited for the server in vain")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Runs the main looper, the server's answers included, until the chat shows this text. */
    private fun until(text: String, limit: Long = 30_000) {
        var waited = 0L
        while (events().none { it.question == text || it.correctAnswer == text }) {
            if (waited > limit) throw AssertionError("no \"$text\" in ${events().map { it.question }}")
            Thread.sleep(5)
            idle(100)
            waited += 100
        }
    }

    private fun start(): ChatFragment {
        controller = Robolectric.buildActivity(RearrangeActivity::class.java).setup()
        return chat()
    }

    private fun chat() = controller.get().supportFragmentManager.findFragmentById(ViewIds.rearrange) as ChatFragment

    private fun events(): List<EventModel> = chat().englishLanguageArr

    private fun resumeAt(bubble: String, vararg flows: String) {
        val progress = JsonObject()
        progress.addProperty("current_bubble", bubble)
        progress.add("active_flow", JsonArray().apply { flows.forEach { add(it) } })
        user.add("lessons", JsonObject().apply { add("0", progress) })
    }

    /** The view of the chat's bubble of this kind, the last one. */
    private fun <T : View> lastItem(type: Int, id: Int): T {
        val list = chat().requireView().findViewById<RecyclerView>(ViewIds.chatView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val index = events().indexOfLast { it.type == type }
        return list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(id)
    }

    private fun press(view: View, action: Int) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1f, 1f, 0))
    }

    /** Holds the mic, says the words (the stand-in server reads a recording as the words in it) and lets go. */
    private fun say(words: String, file: String = "answer.m4a") {
        val mic = chat().requireView().findViewById<View>(ViewIds.micButton)
        press(mic, MotionEvent.ACTION_DOWN)
        File(app.cacheDir, file).writeText(words)
        press(mic, MotionEvent.ACTION_UP)
    }

    @Test
    fun theDaysBubblesPlayInOrderWithTheMentorsAudio() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("https://media.learner.example/d1/hello.mp3")),
            ShadowMediaPlayer.MediaInfo(3000, 0))
        start()
        waitFor { events().isNotEmpty() }
        idle(300)
        // the first bubble is the mentor's audio, playing; its words follow when it has played
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(chat().mediaPlayer).state)
        assertEquals(listOf(1), events().map { it.type })
        assertEquals("d1_hello", shadowOf(app).nextStartedService.getStringExtra("current_bubble"))
        idle(2000)
        assertEquals(1, events().size)
        until("Hi! I am your mentor. Today you will learn to introduce yourself.")
        // the next bubble types for a moment before its words show, then asks for its response
        idle(1600)
        assertEquals(0, events().last().type)
        assertEquals("", events().last().question)
        until("First, tell me your name.")
        idle(600)
        assertEquals(7, events().last().type)
        val progress = shadowOf(app).nextStartedService
        assertEquals(SendRequestService::class.java.name, progress.component!!.className)
        assertEquals("d1_name", progress.getStringExtra("current_bubble"))
    }
}
