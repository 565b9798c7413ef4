/*
 * Runs RearrangeActivity's chat lesson end to end against a StubServer, which holds a JSON user
 * that tests edit to set the learner's place, name and flows, and then read back for what the app
 * saved. Every test seeds Paper with a signed-in learner on stage 1, day 0, starts the activity
 * and drives it by moving the main looper's clock in 50 ms steps while briefly sleeping for server
 * answers; until and waitFor poll that way up to a limit. Chat state comes from the last
 * ChatFragment's event list, and bubble views come through lastItem, which lays the list out so
 * holders exist.
 */
package com.octo.learnerapp.fragments

import android.Manifest
import android.app.Application
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.octo.learnerapp.RearrangeActivity
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.YtPlayerActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.octo.learnerapp.doubt.DoubtFragment
import com.octo.learnerapp.holdAndSpeak.HoldAndSpeak
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.loading_screens.LoadingActivity
import com.octo.learnerapp.model.EventModel
import com.octo.learnerapp.model.Responses
import com.octo.learnerapp.payments.PaymentInfoActivity
import com.octo.learnerapp.service.SendRequestInSalesFlowService
import com.octo.learnerapp.service.UnlockNextActivity
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.User
import com.octo.learnerapp.networking.ApiClient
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
import org.robolectric.shadows.ShadowDialog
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
        // A new server per test; its url is handed to ApiClient afterwards, so the app calls
        // whatever address this server took.
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
        // The returned object is the server's live record of the learner: properties added here
        // change what later requests answer, and the app's writes appear in it.
        user = server.addUser("learner1")
        user.addProperty("lesson_plan_version", "v5")
        user.addProperty("day_index", 0)
        Paper.init(app)
        // destroy clears everything an earlier test wrote, since the book lives in the app's
        // files.
        Paper.book().destroy()
        // The user id matches the server's learner1, so the app's requests reach this record.
        val state = InitState.state.copy(user = User("learner1", "Asha", "", "hindi", "female", "student", "", "", "", ""))
        Paper.book().write("user_state", state)
        Paper.book().write("stage", 1)
        Paper.book().write("day_index", 0)
        Paper.book().write("class_number", 1)
        Paper.book().write("type", "conversation")
        // true skips the mic try-out screen; one test sets it false to reach that screen.
        Paper.book().write("hold_and_speak_done", true)
        Paper.book().write("isNewJumbledV2", true)
        // Recording is granted up front so pressing the mic records instead of asking for
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // animation frames run as the clock is moved on, not by moving it on themselves
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        // Teardown undoes what setUp changed outside this object, the Paper book and the paused
        // choreographer, which is static, so the next test starts clean.
        server.stop()
        Paper.book().destroy()
        ShadowChoreographer.setPaused(false)
    }

    /** Moves the clock on, a frame's worth at a time, running what falls due. */
    private fun idle(ms: Long) {
        // ms / 50 drops any remainder: idle(130) moves 100 ms in two steps, and anything under 50
        // moves nothing.
        for (step in 0 until ms / 50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun waitFor(condition: () -> Boolean) {
        var waited = 0
        // Each pass sleeps 10 ms of real time for the server thread, then moves the clock 50 ms;
        // after about 400 failed checks, some 4 real seconds and 20 clock seconds, it gives up.
        while (!condition()) {
            if (waited++ > 400) throw AssertionError("waited for the server in vain")
            Thread.sleep(10)
            idle(50)
        }
    }

    /** Runs the main looper, the server's answers included, until the chat shows this text. */
    private fun until(text: String, limit: Long = 30_000) {
        // The limit counts clock time, 100 ms a pass, so the default 30,000 allows 300 passes; a
        // bubble matches by its question or its correct answer.
        var waited = 0L
        while (events().none { it.question == text || it.correctAnswer == text }) {
            if (waited > limit) throw AssertionError("no \"$text\" in ${events().map { it.question }}")
            Thread.sleep(5)
            idle(100)
            waited += 100
        }
    }

    private fun start(): ChatFragment {
        // setup takes the activity through create, start and resume; the controller is kept to
        // read started activities later.
        controller = Robolectric.buildActivity(RearrangeActivity::class.java).setup()
        return chat()
    }

    /**
     * last, because a finished game puts a new ChatFragment in place and the newest one holds the
     * running lesson.
     */
    private fun chat() = controller.get().supportFragmentManager.fragments.filterIsInstance<ChatFragment>().last()

    /**
     * Read afresh on each call, so it always follows the current fragment.
     */
    private fun events(): List<EventModel> = chat().englishLanguageArr

    /** The learner's place as the progress services report it (update_current_info_bubble). */
    private fun resumeAt(bubble: String, vararg flows: String) {
        // The lesson then picks up after this bubble, with the listed flows treated as already
        // done.
        user.addProperty("current_bubble", bubble)
        user.add("active_flow", JsonArray().apply { flows.forEach { add(it) } })
    }

    /** The view of the chat's bubble of this kind, the last one. */
    private fun <T : View> lastItem(type: Int, id: Int): T {
        val list = chat().requireView().findViewById<RecyclerView>(ViewIds.chatView)
        // The exact 1080 by 1920 measure and layout make the RecyclerView bind holders for its
        // visible rows; a bubble outside that area has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // indexOfLast takes the newest bubble of that type; if there is none the index is -1, no
        // holder is found and the !! throws.
        val index = events().indexOfLast { it.type == type }
        return list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(id)
    }

    private fun press(view: View, action: Int) {
        // Both times are now and the point (1, 1) lies inside the view, so the press lands on it.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1f, 1f, 0))
    }

    /** Holds the mic, says the words (the stand-in server reads a recording as the words in it) and lets go. */
    private fun say(words: String, file: String = "answer.m4a") {
        val mic = chat().requireView().findViewById<View>(ViewIds.micButton)
        press(mic, MotionEvent.ACTION_DOWN)
        // The file is written between down and up, so the recording the app sends on release holds
        // these words for the server to read back.
        File(app.cacheDir, file).writeText(words)
        press(mic, MotionEvent.ACTION_UP)
    }

    @Test
    fun theDaysBubblesPlayInOrderWithTheMentorsAudio() {
        // The mentor's first audio is registered as 3000 ms long, so it keeps playing through the
        // checks below until the clock passes that.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("https://media.learner.example/d1/hello.mp3")),
            ShadowMediaPlayer.MediaInfo(3000, 0))
        start()
        // The bubbles come from the server on another thread, so the first wait polls before any
        // assertion.
        waitFor { events().isNotEmpty() }
        idle(300)
        // the first bubble is the mentor's audio, playing; its words follow when it has played
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(chat().mediaPlayer).state)
        assertEquals(listOf(1), events().map { it.type })
        // Starting a bubble reports it to the progress service as current_bubble.
        assertEquals("d1_hello", shadowOf(app).nextStartedService.getStringExtra("current_bubble"))
        // 2.3 s into the 3 s audio, its words have not been added yet.
        idle(2000)
        assertEquals(1, events().size)
        until("Hi! I am your mentor. Today you will learn to introduce yourself.")
        // the next bubble types for a moment before its words show, then asks for its response
        idle(1600)
        assertEquals(0, events().last().type)
        assertEquals("", events().last().question)
        until("First, tell me your name.")
        idle(600)
        // Type 7 is the form bubble, which waits for the learner's answer.
        assertEquals(7, events().last().type)
        // the form, unanswered, is not the learner's place: a lesson reopened asks it again
        assertEquals(listOf<String>(), places())
    }

    /** The learner's places sent to the progress services since the last look. */
    private fun places() = generateSequence { shadowOf(app).nextStartedService }.map { it.getStringExtra("current_bubble") }.toList()

    @Test
    fun aFormASpokenAnswerAndAChoiceAreAnsweredWrongAnswersGetFeedback() {
        resumeAt("d1_hello", "intro")
        start()
        until("First, tell me your name.")
        idle(600)
        // the form: the name goes to the server's placeholders, and into the learner's reply
        val name = lastItem<RecyclerView>(7, ViewIds.rvName)
        // The form's first row holds the name field; setText only fills it, and the confirm click
        // sends it.
        name.getChildAt(0).findViewById<EditText>(ViewIds.etName).setText("Asha")
        lastItem<View>(7, ViewIds.confirmButton).performClick()
        until("My name is Asha")
        // The server stores the name asynchronously, so this waits on the user record, not the
        // chat.
        waitFor { user.getAsJsonObject("placeholder_info")?.get("name_OCTO_")?.asString == "Asha" }
        until("Nice to meet you, Asha ! Now say it in English.")
        // Only the answered form was reported as the learner's place since the last look.
        assertEquals(listOf("d1_name"), places())
        idle(600)
        assertEquals(View.VISIBLE, chat().requireView().findViewById<View>(ViewIds.micLayout).visibility)
        // a spoken answer, graded right: a star
        say("my name is Asha")
        until("Well said!")
        // One right answer out of the day's five gives one star.
        assertEquals("★ 1/5", chat().requireView().findViewById<TextView>(ViewIds.tvStars).text.toString())
        // Each graded answer adds one entry to mic_stats on the server.
        assertEquals(1, user.getAsJsonArray("mic_stats").size())
        until("Which one is right?")
        idle(1200)
        // a wrong choice: the right answer as a card, and the options again; the right one moves on
        lastItem<RecyclerView>(6, ViewIds.rvSubjects).getChildAt(1).performClick()
        // Child 1 was the wrong option; the right one, child 0, is clicked below.
        until("I from Delhi am.")
        idle(1300)
        // Type 27 is the card that shows the correct answer.
        assertEquals(27, events().last().type)
        assertEquals(listOf("I am from Delhi."), events().last().responseArray.map { it.text })
        // The wait lets the options come back before the right one is clicked.
        idle(1300)
        lastItem<RecyclerView>(6, ViewIds.rvSubjects).getChildAt(0).performClick()
        until("Put the words in the right order.")
    }

    @Test
    fun eachOtherFormOfQuestionEndsInTheLearnersReply() {
        // With the name already in placeholder_info the app fills name_OCTO_ in texts; without it
        // the placeholder stays raw, as the try-out test sees.
        user.add("placeholder_info", JsonObject().apply { addProperty("name_OCTO_", "Asha") })
        resumeAt("d1_intro_end", "intro")
        start()
        // the day's transition comes once, before the next flow
        until("Great work, you are half way through today's lesson!")
        until("When do you wake up?")
        idle(1200)
        lastItem<TextView>(8, ViewIds.tvTime).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(7, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // 7:30 is set on the picker and confirmed; the reply gives it in 12-hour form with AM.
        idle(100)
        lastItem<View>(8, ViewIds.confirmButton).performClick()
        until("It was 7:30 AM")
        until("What do you like? Pick all that are true.")
        idle(1200)
        val likes = lastItem<RecyclerView>(6, ViewIds.rvSubjects)
        // Children 0 and 2 are picked; the reply lists each picked item followed by a comma and a
        // space.
        likes.getChildAt(0).performClick()
        likes.getChildAt(2).performClick()
        lastItem<View>(6, ViewIds.confirmButton).performClick()
        until("Music, Cooking, ")
        until("Which day shall we begin?")
        idle(1200)
        lastItem<TextView>(7, ViewIds.tvDate).performClick()
        // minDate lies more than a day past now, which rules out today and tomorrow.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // the days sooner than two days ahead can't be picked
        assertTrue(picker.datePicker.minDate > System.currentTimeMillis() + 24 * 60 * 60 * 1000L)
        // DatePicker months count from 0, so month 2 is March, and the reply shows the day with
        // two digits.
        picker.apply { updateDate(2040, 2, 5) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(100)
        lastItem<View>(7, ViewIds.confirmButton).performClick()
        until("05, March 2040")
        until("What is your work? Type it in English.")
        idle(1200)
        lastItem<EditText>(7, ViewIds.etName).setText("I am a teacher")
        lastItem<View>(7, ViewIds.confirmButton).performClick()
        until("I am a teacher")
        until("How old are you?")
        idle(1200)
        // Position 2 picks the third age range, the one echoed below.
        lastItem<Spinner>(0, ViewIds.spinner).setSelection(2)
        idle(100)
        lastItem<View>(0, ViewIds.tvSubmit).performClick()
        until("26 to 40")
        // the teacher's video, and a carousel of videos: each opens in the player
        until("Watch how your mentor introduces herself.")
        lastItem<View>(3, ViewIds.llYouTube).performClick()
        // nextStartedActivity also consumes the video's start, so the carousel's start is the next
        // one read.
        assertEquals("mentorIntro1", shadowOf(controller.get()).nextStartedActivity.getStringExtra("link"))
        until("Here are more videos to watch later.")
        idle(1200)
        lastItem<RecyclerView>(6, ViewIds.rvSubjects).getChildAt(1).findViewById<View>(ViewIds.llcardview1).performClick()
        until("Small talk")
        assertEquals("smallTalk01", shadowOf(controller.get()).nextStartedActivity.getStringExtra("link"))
        // a sentence filled in: the server says it back whole, and another may follow until Done
        until("Tell me about your family, one sentence at a time.")
        idle(1200)
        val sentence = chat().requireView().findViewById<RecyclerView>(ViewIds.rvOpenEnded)
        // The sentence list is measured at most 400 high, enough to bind its word rows; child 4 is
        // the blank to fill.
        sentence.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        sentence.layout(0, 0, 1080, 400)
        sentence.getChildAt(4).findViewById<EditText>(ViewIds.etName).setText("parents")
        chat().requireView().findViewById<View>(ViewIds.placeholderButton).performClick()
        until("I live with my parents")
        // 4.5 s lets the echoed sentence finish and the fill-in panel come back for another
        // sentence, which Submit ends instead.
        idle(4500)
        assertEquals(View.VISIBLE, chat().requireView().findViewById<View>(ViewIds.placeholderConstraint).visibility)
        chat().requireView().findViewById<View>(ViewIds.tvSubmit1).performClick()
        // a prompt: its second answer leads into another flow
        until("Shall we practise two questions?")
        idle(600)
        // buttonV2 is the prompt's second answer, the one leading into another flow.
        chat().requireView().findViewById<View>(ViewIds.buttonV2).performClick()
        until("Later")
        until("Well done, Asha ! See you tomorrow.")
    }

    /**
     * generateSequence stops at the first null, so this drains every service start recorded since
     * the last read, keeping only class names; a second call returns only newer ones.
     */
    private fun startedServices() = generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }.toList()

    @Test
    fun theDayEndsAfterItsTransitionWithItsProgressSavedARewardAndHome() {
        user.add("placeholder_info", JsonObject().apply { addProperty("name_OCTO_", "Asha") })
        resumeAt("d1_questions", "intro", "about_you")
        start()
        until("Great work, you are half way through today's lesson!")
        until("Well done, Asha ! See you tomorrow.")
        // The reward reaches the server asynchronously, after the day's last bubble.
        waitFor { user.has("rewards") }
        idle(1000)
        assertEquals(View.VISIBLE, chat().requireView().findViewById<View>(ViewIds.llThankYou).visibility)
        assertTrue(startedServices().contains(UnlockNextActivity::class.java.name))
        val reward = user.getAsJsonArray("rewards")[0].asJsonObject
        assertEquals(1, reward["class_number"].asInt)
        assertEquals("app_class", reward["reward_type"].asString)
        // The saved chat for class 1 is deleted once the day is done, so a reopened lesson starts
        // from the server again.
        assertEquals(false, Paper.book().contains("event_array_1"))
        chat().requireView().findViewById<View>(ViewIds.tvContinueClassButton).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun onTrialASpokenAnswerIsNotGradedAndTheCourseIsOffered() {
        // Only isTrial changes in the stored state; everything else stays what setUp wrote.
        Paper.book().write("user_state", Paper.book().read("user_state", InitState.state).copy(isTrial = true))
        user.add("placeholder_info", JsonObject().apply { addProperty("name_OCTO_", "Asha") })
        resumeAt("d1_name", "intro")
        start()
        until("Nice to meet you, Asha ! Now say it in English.")
        idle(600)
        say("my name is Asha")
        until("In the full course your mentor checks every answer you speak.")
        assertEquals("my name is Asha", chat().requireView().findViewById<TextView>(ViewIds.tvUserSpoke).text.toString())
        // On trial the spoken answer is shown but scores no star.
        assertEquals("★ 0/5", chat().requireView().findViewById<TextView>(ViewIds.tvStars).text.toString())
        // After the trial note a bottom sheet offers the course; its join button opens payment,
        // and the lesson still goes on behind it.
        idle(1300)
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(ViewIds.tvJoinCourseNow)!!.performClick()
        assertEquals(PaymentInfoActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        until("Which one is right?")
    }

    @Test
    fun aDoubtIsSpokenToTheMentorDuringTheLesson() {
        resumeAt("d1_hello", "intro")
        start()
        until("First, tell me your name.")
        // llDoubt opens a DoubtFragment over the running lesson.
        chat().requireView().findViewById<View>(ViewIds.llDoubt).performClick()
        idle(100)
        val doubt = controller.get().supportFragmentManager.fragments.filterIsInstance<DoubtFragment>().single()
        val mic = doubt.requireView().findViewById<View>(ViewIds.micButton)
        press(mic, MotionEvent.ACTION_DOWN)
        File(app.cacheDir, "doubt.m4a").writeText("what is the past of go")
        press(mic, MotionEvent.ACTION_UP)
        // The animation shows once the server has taken the spoken doubt.
        waitFor { doubt.findCachedView(ViewIds.animationView)!!.visibility == View.VISIBLE }
        assertEquals("what is the past of go", user.getAsJsonArray("doubts")[0].asString)
        // While the doubt fragment is up, the chat counts a doubt as active.
        assertTrue(ChatFragment.getDoubtActive(chat()))
        idle(2600)
        // After 2.6 s the doubt fragment has removed itself.
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is DoubtFragment })
    }

    @Test
    fun theFirstSpokenAnswerStartsTheTryOfTheMic() {
        // false sends the first spoken answer to the HoldAndSpeak try-out first.
        Paper.book().write("hold_and_speak_done", false)
        resumeAt("d1_name", "intro")
        start()
        // No placeholder_info is on the server here, so the name placeholder stays raw in the
        // text.
        until("Nice to meet you, name_OCTO_ ! Now say it in English.")
        idle(600)
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(HoldAndSpeak::class.java.name, intent.component!!.className)
        val tryout = Robolectric.buildActivity(HoldAndSpeak::class.java, intent).setup().get()
        press(tryout.findViewById(ViewIds.micButton), MotionEvent.ACTION_DOWN)
        // A press and release with no recording written is enough for the try-out; afterwards the
        // flag is saved and Continue appears.
        press(tryout.findViewById(ViewIds.micButton), MotionEvent.ACTION_UP)
        idle(400)
        assertTrue(Paper.book().read("hold_and_speak_done", false))
        assertEquals(View.VISIBLE, tryout.findViewById<View>(ViewIds.continueButton).visibility)
    }

    @Test
    fun aWordGameTakesTheChatsPlaceAndTheLessonGoesOnAfterIt() {
        resumeAt("d1_pick", "intro")
        start()
        until("Put the words in the right order.")
        idle(1200)
        // The word game replaces the chat in the rearrange container.
        val game = controller.get().supportFragmentManager.findFragmentById(ViewIds.rearrange)!!
        assertTrue(game is NewJumbledFragment2)
        assertEquals("0 / 6", game.requireView().findViewById<TextView>(ViewIds.tvStars).text.toString())
        // Before handing over, the chat stores the flow to return to and the accepted answers in
        // Paper.
        assertEquals("order_review", Paper.book().read<String>("next_flow"))
        assertEquals(listOf("I am from Delhi"), Paper.book().read<Responses>("jumbled_response")!!.possible_answers)
        // the game, solved at once: its result in the chat (as the games write them), and its star counted there
        val saved = Paper.book().read<ArrayList<EventModel>>("event_array_1")!!
        // A type 4 event with the right answer is how a solved game records its result in the
        // saved chat.
        saved.add(EventModel().apply { type = 4; correctAnswer = "I am from Delhi" })
        Paper.book().write("event_array_1", saved)
        // A new ChatFragment for bubble d1_order then takes the game's place, as the game does
        // when it ends; it reads the saved chat and counts the star.
        controller.get().supportFragmentManager.beginTransaction().replace(ViewIds.rearrange, ChatFragment.newInstance("d1_order", 0, "2",
            "I am from Delhi", "Introduce yourself", 1, "", "", "", 6, "I am from Delhi", "Put the words in the right order.", "",
            "d1_order")).commitNow()
        until("I am from Delhi")
        assertEquals("★ 1/5", chat().requireView().findViewById<TextView>(ViewIds.tvStars).text.toString())
        until("Good. Now a few quick questions about you.")
        until("Great work, you are half way through today's lesson!")
    }

    @Test
    fun practiceQuestionsAreCheckedAndAfterTwoWrongTriesTheGameShowsTheAnswer() {
        resumeAt("d1_family", "intro", "about_you")
        start()
        until("Shall we practise two questions?")
        idle(600)
        chat().requireView().findViewById<View>(ViewIds.buttonV1).performClick()
        until("Say in English: I am a student.")
        idle(600)
        // an answer lost on the way: the mic is offered again, and no empty reply stays
        ApiClient.baseUrl = "http://127.0.0.1:1/"
        // With the base URL set just above unreachable, this answer never reaches the server.
        say("I am a teacher")
        waitFor { chat().requireView().findViewById<View>(ViewIds.micLayout).visibility == View.VISIBLE }
        ApiClient.baseUrl = server.url()
        // The failed answer left no reply bubble; the question is still the last event.
        assertEquals("Say in English: I am a student.", events().last().question)
        say("I am a teacher")
        until("You can say: I am a student")
        // Continue after the first wrong try brings the same question back for a second try.
        chat().requireView().findViewById<View>(ViewIds.continueButton).performClick()
        idle(700)
        assertEquals("Say in English: I am a student.", events().last().question)
        say("I am a teacher")
        // The second wrong try hands over to the JumbledFragment game instead.
        waitFor { controller.get().supportFragmentManager.findFragmentById(ViewIds.rearrange) is JumbledFragment }
        // the game gives the answer back: the chat shows it, then the next question, made with the sport picked
        controller.get().supportFragmentManager.beginTransaction().replace(ViewIds.rearrange, ChatFragment.newInstance("d1_q1", 0, "1",
            "I am a student", "Introduce yourself", 2, "I am a teacher", "", "", 2, "I am a student", "Say in English: I am a student.", "",
            "d1_questions")).commitNow()
        // Putting a ChatFragment that carries the answer in the game's place does what the game
        // does when it returns; the chat shows the answer, then moves on.
        until("I am a student")
        until("Which sport do you like?")
        idle(600)
        // Child 1 is the sport picked, the one the next question is built from.
        lastItem<RecyclerView>(9, ViewIds.rvSubjects).getChildAt(1).performClick()
        lastItem<View>(9, ViewIds.confirmButton).performClick()
        until("Say in English: I like football.")
        idle(600)
        say("I like football")
        until("Correct! I like football")
        assertEquals("★ 1/5", chat().requireView().findViewById<TextView>(ViewIds.tvStars).text.toString())
        until("Great work, you are half way through today's lesson!")
    }

    /** The sales chat (stage -35) up to its choice of what to do next, the greeting said. */
    private fun salesChatToItsChoice() {
        // A negative stage with day_index -1 selects a sales conversation instead of a lesson day.
        Paper.book().write("stage", -35)
        Paper.book().write("day_index", -1)
        start()
        until("Say: Hello, I want to learn English.")
        idle(600)
        say("hello I want to learn English")
    }

    @Test
    fun aNewLeadsChatPlaysTheSalesConversationOfItsStage() {
        Paper.book().write("stage", -32) // build_156's stage for every designation
        Paper.book().write("day_index", -1)
        start()
        until("Say: I want to speak English with confidence.")
    }

    @Test
    fun theSalesChatsPicturesLeadToTheTrialClass() {
        salesChatToItsChoice()
        until("Well said!")
        until("What would you like to do now?")
        idle(1200)
        // Reaching the choice starts SendRequestInSalesFlowService.
        assertTrue(startedServices().contains(SendRequestInSalesFlowService::class.java.name))
        lastItem<RecyclerView>(6, ViewIds.rvSubjects).getChildAt(0).performClick()
        until("Try a free class")
        until("Hi! I am your mentor. Today you will learn to introduce yourself.")
        // Choosing the trial stores stage 1, the first lesson, which then starts in the same chat.
        assertEquals(1, Paper.book().read<Int>("stage"))
    }

    @Test
    fun theSalesChatsDemoClassEndsInTheCoursesOfferAndTryingStartsTheTrial() {
        salesChatToItsChoice()
        until("What would you like to do now?")
        idle(1200)
        lastItem<RecyclerView>(6, ViewIds.rvSubjects).getChildAt(1).performClick()
        // The demo choice opens the player only once the server has answered.
        waitFor { shadowOf(controller.get()).peekNextStartedActivity() != null }
        assertEquals(YtPlayerActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        // When the demo is over the chat shows the thank-you panel.
        waitFor { chat().requireView().findViewById<View>(ViewIds.llThankYou).visibility == View.VISIBLE }
        chat().requireView().findViewById<View>(ViewIds.tvContinueClassButton).performClick()
        idle(100)
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(ViewIds.tryCourse)!!.performClick()
        assertEquals(LoadingActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        // Trying the course opens LoadingActivity and finishes the lesson screen.
        assertTrue(controller.get().isFinishing)
    }
}
