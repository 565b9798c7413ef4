/*
 * Covers live classes under Robolectric. HomeZoomActivity or ZoomCallActivity asks the meeting SDK
 * to join, and MyMeetingActivity then appears among the started activities. MeetingHost plays the
 * other side: it joins, chats, leaves, changes network quality or ends the meeting. Each test
 * starts a fresh StubServer with one known user and writes that user's State into Paper before any
 * screen is built. The helpers drain started intents from the application shadow, walk view trees
 * for texts and clickable views, advance the main looper and read analytics lines logged under
 * LearnerAnalytics. Outcomes are checked in SDK status, Paper keys, view state, server records and
 * LearnerApp.looping.
 */
package com.octo.learnerapp.sdkexample2

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.octo.learnerapp.LearnerApp
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.home.ZoomCallActivity
import com.octo.learnerapp.home.ui.home.HomeZoomActivity
import com.octo.learnerapp.model.ChatModel
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.User
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.referral.ReferalActivity
import com.octo.learnerapp.waitFor
import io.paperdb.Paper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import server.StubServer
import us.zoom.sdk.MeetingHost
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK

/** Live classes from the screens that join them, with the meeting SDK's stand-in; MeetingHost plays the teacher. */
@RunWith(RobolectricTestRunner::class)
class LiveClassTest {
    private lateinit var server: StubServer
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
        // The server knows this id, so records such as class_feedback can be read back under it
        // with server.knownUser.
        server.addUser("9000000013")
        // Paper must be initialised before the write, and user_state must exist before any screen
        // is built.
        Paper.init(app)
        // Only the id and the first name are filled in; the first name is what MeetingHost lists
        // as the participant.
        Paper.book().write("user_state", State(user = User("9000000013", "Asha", "", "", "", "", "", "", "", "")))
        // looping starts false, so each test can tell whether the way the class ended set it: a
        // host end sets it, leaving by oneself does not.
        LearnerApp.looping = false
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Advances the main looper's clock by whole seconds and runs everything posted within that
     * span.
     */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Drains every queued start: nextStartedActivity removes one intent per call and returns null
     * when the queue is empty, which ends the sequence, so a second call right after returns an
     * empty list.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun joinFromHome(meetingId: String): ActivityController<HomeZoomActivity> {
        // teacherClassNumber "3" is the value that later reaches the server as class_number in the
        // feedback.
        val intent = Intent(app, HomeZoomActivity::class.java).putExtra("meeting_id", meetingId).putExtra("teacherClassNumber", "3")
        return Robolectric.buildActivity(HomeZoomActivity::class.java, intent).setup().also { pass(3) }
    }

    /** The meeting screen that the SDK started, shown. */
    private fun meetingScreen(): MyMeetingActivity {
        // single fails when none or several MyMeetingActivity intents were started, and any other
        // started intents are drained and dropped.
        val intent = started().single { it.component!!.className == MyMeetingActivity::class.java.name }
        return Robolectric.buildActivity(MyMeetingActivity::class.java, intent).setup().get().also { pass(1) }
    }

    /**
     * Depth-first list of the texts of every TextView under the view, including EditTexts, in
     * child order, so take(2) gives a chat row's first two texts.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the view itself if it has a click listener, otherwise the first such descendant in
     * depth-first order, or null if there is none.
     */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    /** Picks the row of the rating sheet that shows this text, then submits. */
    private fun rate(activity: Activity, text: String) {
        val rows = activity.findViewById<RecyclerView>(ViewIds.rvRating)
        // Only rows currently attached as children are searched, and first throws if no row shows
        // the text.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { text in texts(it) }
        clickable(row)!!.performClick()
        // One second after the pick and two after submit let the sheet move on to its next step
        // before the next call.
        pass(1)
        activity.findViewById<View>(ViewIds.submitFeedBack).performClick()
        pass(2)
    }

    /**
     * The event name must have a space on each side, so it does not match inside a longer event
     * name.
     */
    private fun analytics(event: String) = ShadowLog.getLogsForTag("LearnerAnalytics").map { it.msg }.filter { " $event " in it }

    @Test
    fun joinsTheTeacherClassUnderTheLearnersName() {
        joinFromHome("85000000013")
        meetingScreen()
        // The SDK reports being in the meeting, and the only participant is the learner under the
        // first name from user_state.
        assertEquals(MeetingStatus.MEETING_STATUS_INMEETING, ZoomSDK.getInstance().m().meetingStatus)
        assertEquals(listOf("Asha"), MeetingHost.participants())
    }

    @Test
    fun isInClassUntilTheHostEndsIt() {
        joinFromHome("85000000013")
        val meeting = meetingScreen()
        val teacher = MeetingHost.join("Teacher", true)
        MeetingHost.chat(teacher, "Welcome to the class")
        // One host message raises the unread count to 1 and is stored in host_chat_array with type
        // 0, the teacher's text and name.
        assertEquals("1", meeting.findViewById<TextView>(ViewIds.tvChatValue).text.toString())
        val stored = Paper.book().read<ArrayList<ChatModel>>("host_chat_array").single()
        assertEquals(listOf(0, "Welcome to the class", "Teacher"), listOf(stored.type, stored.text, stored.name))

        // Opening the chat starts exactly one activity carrying the teacher's id as host_id and
        // resets the unread count to 0.
        meeting.findViewById<View>(ViewIds.bChat).performClick()
        assertEquals(teacher, started().single().getLongExtra("host_id", 0))
        assertEquals("0", meeting.findViewById<TextView>(ViewIds.tvChatValue).text.toString())

        // When the host ends the meeting, the screen finishes, class_done is set and looping turns
        // true.
        MeetingHost.end()
        assertTrue(meeting.isFinishing)
        assertTrue(Paper.book().read("class_done", false))
        assertTrue(LearnerApp.looping)
    }

    @Test
    fun leavingByMyselfEndsTheClassWithoutTheRating() {
        val home = joinFromHome("85000000013").get()
        val meeting = meetingScreen()
        // Going back ends the class from the learner's side: class_done is set, but looping stays
        // false and the rating sheet stays hidden.
        meeting.onBackPressed()
        pass(2)
        assertTrue(meeting.isFinishing)
        assertTrue(Paper.book().read("class_done", false))
        assertFalse(LearnerApp.looping)
        assertEquals(View.GONE, home.findViewById<View>(ViewIds.bottomSheetRating).visibility)
    }

    @Test
    fun aMicThatIsOffOffersTheChat() {
        joinFromHome("85000000013")
        val meeting = meetingScreen()
        val teacher = MeetingHost.join("Teacher", true)
        // With the mic off, the tap shows a dialog; its bOpenChat closes the dialog and opens
        // MentorChatActivity for the teacher's host id.
        meeting.findViewById<View>(ViewIds.clMic).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<View>(R.id.bOpenChat).performClick()
        assertFalse(dialog.isShowing)
        val chat = started().single()
        assertEquals(MentorChatActivity::class.java.name, chat.component!!.className)
        assertEquals(teacher, chat.getLongExtra("host_id", 0))
    }

    @Test
    fun theRaisedHandShowsGreenUntilLowered() {
        joinFromHome("85000000013")
        val meeting = meetingScreen()
        val hand = meeting.findViewById<ImageView>(ViewIds.ivHand)
        meeting.findViewById<View>(ViewIds.clRaiseHand).performClick()
        assertEquals(R.drawable.hand_green, shadowOf(hand.drawable).createdFromResId)
        meeting.findViewById<View>(ViewIds.clRaiseHand).performClick()
        assertEquals(R.drawable.hand_red, shadowOf(hand.drawable).createdFromResId)
    }

    @Test
    fun theChatClosesWhenTheTeacherLeaves() {
        joinFromHome("85000000013")
        val meeting = meetingScreen()
        val learner = MeetingHost.join("Ravi", false)
        val teacher = MeetingHost.join("Teacher", true)
        // Another learner leaving keeps the chat enabled; only the host leaving disables it.
        MeetingHost.leave(learner)
        assertTrue(meeting.findViewById<View>(ViewIds.bChat).isEnabled)
        MeetingHost.leave(teacher)
        assertFalse(meeting.findViewById<View>(ViewIds.bChat).isEnabled)
    }

    @Test
    fun aChangeOfNetworkQualityMeasuresTheSpeedOnTheServer() {
        val home = joinFromHome("85000000013")
        meetingScreen()
        // Home is destroyed first, so any speed report can only come from the meeting screen.
        home.destroy()
        val teacher = MeetingHost.join("Teacher", true)
        // For quality 0 the report is expected to carry Network_Bad in its lng field and to end
        // with a bit/s speed.
        MeetingHost.networkQuality(teacher, 0)
        waitFor { analytics("download_speed").isNotEmpty() }
        val report = analytics("download_speed").single()
        assertTrue(report, report.contains("lat=0, lng=Network_Bad, speed=") && report.endsWith(" bit/s}"))
    }

    @Test
    fun chatsWithTheTeacher() {
        joinFromHome("85000000013")
        val meeting = meetingScreen()
        val teacher = MeetingHost.join("Teacher", true)
        meeting.findViewById<View>(ViewIds.bChat).performClick()
        // The chat screen is built from the one intent the chat button started, so it knows the
        // teacher's host id.
        val chat = Robolectric.buildActivity(MentorChatActivity::class.java, started().single()).setup().get()

        chat.findViewById<EditText>(ViewIds.etUserText).setText("Good evening")
        chat.findViewById<View>(ViewIds.bSend).performClick()
        MeetingHost.chat(teacher, "Good evening, Asha")
        pass(1)
        val rows = chat.findViewById<RecyclerView>(ViewIds.rvHostChat)
        // The learner's sent line comes first with type 1 and the teacher's reply second with type
        // 0, and sending clears the input.
        assertEquals(listOf("Asha", "Good evening"), texts(rows.getChildAt(0)).take(2))
        assertEquals(listOf("Teacher", "Good evening, Asha"), texts(rows.getChildAt(1)).take(2))
        assertEquals(listOf(1, 0), Paper.book().read<ArrayList<ChatModel>>("host_chat_array").map { it.type })
        assertEquals("", chat.findViewById<EditText>(ViewIds.etUserText).text.toString())

        // Twelve more lines make 14 rows; a holder exists for position 13 only if the list has
        // scrolled to the newest row.
        for (i in 1..12) MeetingHost.chat(teacher, "Line $i")
        pass(2)
        assertTrue(texts(rows.findViewHolderForAdapterPosition(13)!!.itemView).contains("Line 12"))
    }

    @Test
    fun closedMeetingAndChatScreensHearNoMore() {
        joinFromHome("85000000013")
        val intent = started().single { it.component!!.className == MyMeetingActivity::class.java.name }
        val meeting = Robolectric.buildActivity(MyMeetingActivity::class.java, intent).setup().also { pass(1) }
        val teacher = MeetingHost.join("Teacher", true)
        meeting.get().findViewById<View>(ViewIds.bChat).performClick()
        val chat = Robolectric.buildActivity(MentorChatActivity::class.java, started().single()).setup()
        // Both screens are destroyed before the host speaks, so an empty receive_message log shows
        // that neither still listens.
        chat.pause().stop().destroy()
        meeting.pause().stop().destroy()
        MeetingHost.chat(teacher, "Are you there?")
        assertTrue(analytics("receive_message").isEmpty())
    }

    @Test
    fun ratesTheClassAndIsAskedToRefer() {
        val home = joinFromHome("85000000013").get()
        meetingScreen()
        MeetingHost.join("Teacher", true)
        // The host ends the class after a teacher has joined, and the rating sheet then shows on
        // the home screen.
        MeetingHost.end()
        pass(2)
        assertEquals(View.VISIBLE, home.findViewById<View>(ViewIds.bottomSheetRating).visibility)
        // Three steps in order: the rating, a reason option and the referral answer, stored on the
        // server as one class_feedback entry.
        rate(home, "Very good")
        rate(home, "The class was fun")
        rate(home, "Yes, pakke se")

        waitFor { home.findViewById<View>(ViewIds.llSecond).visibility == View.VISIBLE }
        val feedback = server.knownUser("9000000013").getAsJsonArray("class_feedback").single().asJsonObject
        assertEquals("Very good", feedback["feedback"].asString)
        assertEquals("""["The class was fun"]""", feedback["selected_options"].toString())
        assertEquals("Yes, pakke se", feedback["referral"].asString)
        assertEquals("3", feedback["class_number"].asString)
        // peekNextStartedActivity leaves the intent queued, so started() can take it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val referral = started().single()
        assertEquals(ReferalActivity::class.java.name, referral.component!!.className)
        assertEquals("Gift free classes to a friend", referral.getStringExtra("title"))
        assertEquals("https://media-bucket.example/assets/referral/before.png", referral.getStringExtra("image"))
    }

    @Test
    fun aCallJoinedFromTheNotificationIsRatedInTwoSteps() {
        // ZoomCallActivity joins with the zoom_link extra, and the meeting screen starts with the
        // white mic icon.
        val intent = Intent(app, ZoomCallActivity::class.java).putExtra("zoom_link", "85000000013").putExtra("class_number", "3")
        val call = Robolectric.buildActivity(ZoomCallActivity::class.java, intent).setup().get()
        val meeting = meetingScreen()
        assertEquals(R.drawable.mic_white, shadowOf(meeting.findViewById<ImageView>(ViewIds.ivMic).drawable).createdFromResId)
        MeetingHost.end()
        pass(2)
        rate(call, "Bad")
        // After a Bad rating, tvRatingText shows Hindi text, checked here by a fixed phrase.
        assertTrue(call.findViewById<TextView>(ViewIds.tvRatingText).text.contains("अच्छा नहीं"))
        rate(call, "My internet was slow")
        assertEquals(View.VISIBLE, call.findViewById<View>(ViewIds.llSecond).visibility)
        // Four seconds after the second step the call screen finishes itself, so this path rates
        // in two steps rather than three.
        pass(4)
        assertTrue(call.isFinishing)
    }

    @Test
    fun aMeetingNumberThatIsNoneFailsTheJoin() {
        // A full link is passed instead of a bare meeting number: nothing starts, the SDK stays
        // idle and exactly one meeting_fail event is logged.
        joinFromHome("zoom.us/j/85000000013")
        assertTrue(started().isEmpty())
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, ZoomSDK.getInstance().m().meetingStatus)
        assertEquals(1, analytics("meeting_fail").size)
    }
}
