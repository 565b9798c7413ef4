/*
 * Drives LearnerAppFirebaseService with RemoteMessages built as the server sends them. It then
 * checks the notification posted, the screens that its content, full-screen and button intents
 * open, the ringing of a class call and the analytics lines the app logs. push is the single entry
 * point: it cancels earlier notifications first, so the one it returns belongs to this message,
 * and it returns null when the service shows nothing. Each test starts signed in through Paper's
 * user_state and resets LearnerApp.ready after, because that flag is static and would suppress
 * calls in later tests.
 */
package com.octo.learnerapp.fcm

import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.octo.learnerapp.LearnerApp
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.home.mentor_demo.MentorDemoActivity
import com.octo.learnerapp.loading_screens.LoadingFreeAccess
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.User
import com.octo.learnerapp.quiz_game.DailyQuizActivity
import com.octo.learnerapp.quiz_game.DailyWordsetActivity
import com.octo.learnerapp.slot_booking.SlotActivity
import com.octo.learnerapp.slot_booking.SlotBookingYtPlayer
import io.paperdb.Paper
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Pushes delivered to the app's messaging service as the system delivers them (a RemoteMessage
 * built from the message's data), then the notification it posts and the screens that it opens.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val notifications = app.getSystemService(NotificationManager::class.java)
    /**
     * A real drawable from the source tree, as a file URI, so a call's notification has an image
     * it can load with no network.
     */
    private val image = File("src/main/res/drawable/ic_vidhu.png").toURI().toString()

    @Before
    fun signIn() {
        Paper.init(app)
        Paper.book().write("user_state", State(user = User("9000000014", "Asha", "", "", "", "", "", "", "", "")))
    }

    @After
    fun leaveClass() {
        LearnerApp.ready = false
    }

    private fun push(context: String, action: Boolean = true, data: Map<String, Any> = emptyMap(), image: String = ""): Notification? {
        // Defaults for every field some context reads; entries passed in data override them,
        // because the right-hand map of + wins on equal keys.
        val fields = mapOf("class_number" to 3, "sequence" to 1, "quiz_id" to "q7", "expiry_time" to 1900000000L,
            "zoom_link" to "zoom-123", "wordset_id" to "w5", "mistakes_id" to "m2", "grammar_id" to "g4") + data
        // The behaviour and data entries are themselves JSON strings inside the data map, which is
        // the shape the service parses; title, body, context and image_url are plain entries.
        val message = RemoteMessage.Builder("learner@fcm.googleapis.com").setData(mapOf(
            "title" to "Your teacher is here", "body" to "Class $context", "context" to context, "image_url" to image,
            "behaviour" to Gson().toJson(mapOf("sticky" to 0, "action" to action)), "data" to Gson().toJson(fields))).build()
        notifications.cancelAll()
        // setupService creates the service through its lifecycle so it has a context, then the
        // message is handed to it directly, as the messaging library would.
        Robolectric.setupService(LearnerAppFirebaseService::class.java).onMessageReceived(message)
        // Null here means the service decided to post nothing for this push.
        return shadowOf(notifications).allNotifications.firstOrNull()
    }

    private fun opened(intent: PendingIntent?): Intent = shadowOf(intent).savedIntent

    /** The intent behind a button of a custom notification: every one holds request code 0 for its screen. */
    private fun button(screen: Class<out Activity>): Intent =
        opened(PendingIntent.getActivity(app, 0, Intent(app, screen), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE))

    private fun <T : Activity> show(screen: Class<T>, intent: Intent): T = Robolectric.buildActivity(screen, intent).setup().get()

    /**
     * The app's analytics calls are visible only as log lines under this tag; joining them lets
     * one contains check span them, and a failed assertion prints them all.
     */
    private fun analytics(): String = ShadowLog.getLogsForTag("LearnerAnalytics").joinToString("\n") { it.msg }

    @Test
    fun aPushTakesTheLearnerHome() {
        Paper.book().write("isNotification", true)
        val shown = push("init_learner")!!
        assertEquals("my_octo", shown.channelId)
        assertEquals("Your teacher is here", shown.extras.getString(Notification.EXTRA_TITLE))
        // The channel's sound is a resource URI whose last segment is the raw resource's id, so
        // comparing the suffix checks the sound without building the whole URI.
        assertTrue(notifications.getNotificationChannel("my_octo").sound.toString().endsWith("/" + R.raw.water))
        val home = opened(shown.contentIntent)
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // class_number 3 comes from push's defaults and is carried through to the home screen.
        assertEquals(3, home.getIntExtra("class_number", 0))
        assertEquals("init_learner", home.getStringExtra("contextPage"))
        assertTrue(home.getBooleanExtra("is_pushnotification", false))
        // isNotification sends the events to the user's analytics
        assertTrue(analytics(), analytics().contains("mixpanel: identify {user_id=9000000014}"))
        assertTrue(analytics(), analytics().contains("mixpanel: notification_received"))
    }

    @Test
    fun dismissingANotificationIsRecorded() {
        push("init_learner")!!.deleteIntent.send()
        // The delete intent is a broadcast; idling the main looper delivers it, and only then is
        // the cancellation logged with the message's title, body and data fields.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(analytics(), analytics().contains(
            "mixpanel: notification_cancelled {title=Your teacher is here, body=Class init_learner, class_number=3, context=init_learner, sequence=1}"))
    }

    @Test
    fun aNewPushTokenIsKept() {
        // onNewToken stores the token in Paper under token, so the next read returns this one.
        Robolectric.setupService(LearnerAppFirebaseService::class.java).onNewToken("push-token-2")
        assertEquals("push-token-2", Paper.book().read<String>("token"))
    }

    @Test
    fun eachContextOpensItsScreen() {
        // Every push in the loop keeps action true and sequence 1, so the context alone decides
        // which screen its content intent names.
        val routes = mapOf(
            "reminder_book_slot" to SlotActivity::class.java,
            "update_app" to PlayStoreActivity::class.java,
            "QuizActivity" to DailyQuizFullScreenNotification::class.java,
            "WordsetActivity" to DailyWordsetFullScreenNotification::class.java,
            "FindMistakesActivity" to FindMistakesFullScreenNotification::class.java,
            "GrammarGameActivity" to GrammarGameFullScreenNotification::class.java,
            "init_free_access" to FreeAccessNotification::class.java,
            "reminder_mentor_trial" to MentorTrialNotification::class.java,
            "init_learner" to HomeActivity::class.java)
        for ((context, screen) in routes) {
            // The context is the assertion's message, so a failure names the route that went
            // wrong.
            assertEquals(context, screen.name, opened(push(context)!!.contentIntent).component!!.className)
        }
        // class 1 books its slot from the video, and a push without an action goes home whatever its context
        val video = opened(push("reminder_book_slot", data = mapOf("class_number" to 1))!!.contentIntent)
        // Class 1 overrides the default 3, and for that class the slot reminder opens the video
        // player with its link instead of SlotActivity.
        assertEquals(SlotBookingYtPlayer::class.java.name, video.component!!.className)
        assertEquals("_qIHccAJA4A", video.getStringExtra("link"))
        // With action false the same QuizActivity context that opened the full-screen quiz above
        // goes home instead.
        assertEquals(HomeActivity::class.java.name, opened(push("QuizActivity", action = false)!!.contentIntent).component!!.className)
        // silent events, unknown contexts and sequence -1 show nothing
        assertNull(push("silent_fb_event"))
        assertNull(push("unknown_context"))
        // sequence -1 is the only change from a push that otherwise shows, so it alone holds the
        // notification back.
        assertNull(push("init_learner", data = mapOf("sequence" to -1)))
    }

    @Test
    fun gamesRingFullScreenAndTellHowTheyWereShown() {
        val shown = push("WordsetActivity")!!
        // Game pushes are posted in the call category with a full-screen intent to their game's
        // notification screen.
        assertEquals(Notification.CATEGORY_CALL, shown.category)
        assertEquals(DailyWordsetFullScreenNotification::class.java.name, opened(shown.fullScreenIntent).component!!.className)
        // With the keyguard not in restricted input mode the game button's intent records
        // heads-up.
        assertEquals("heads-up", button(DailyWordsetActivity::class.java).getStringExtra("shownAs"))
        // Restricted input mode is how the keyguard reports a locked device; the next push
        // rebuilds the button intent, which then records full-screen.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setinRestrictedInputMode(true)
        push("WordsetActivity")
        assertEquals("full-screen", button(DailyWordsetActivity::class.java).getStringExtra("shownAs"))
        // a plain reminder is no call: it pops up without taking the screen
        assertNull(push("init_learner")!!.fullScreenIntent)
    }

    @Test
    fun theFullScreenQuizOpensTheQuiz() {
        // The full-screen intent carries the push's fields into the screen it opens.
        val screen = show(DailyQuizFullScreenNotification::class.java, opened(push("QuizActivity")!!.fullScreenIntent))
        assertEquals("Your teacher is here", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        // One second lets the screen's delayed animation view become visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.flAnimView).visibility)
        screen.findViewById<View>(R.id.tvOpen).performClick()
        val quiz = shadowOf(screen).nextStartedActivity
        assertEquals(DailyQuizActivity::class.java.name, quiz.component!!.className)
        assertEquals("q7", quiz.getStringExtra("quiz_id"))
        assertEquals(1900000000L, quiz.getLongExtra("expiry_time", 0))
        // Opening the quiz finishes the screen and cancels the notification, so nothing stays
        // posted.
        assertTrue(screen.isFinishing)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        // the heads-up's play button opens the same quiz
        assertEquals("q7", button(DailyQuizActivity::class.java).getStringExtra("quiz_id"))
    }

    @Test
    fun theOtherScreensOpenWhatTheirPushIsAbout() {
        val wordset = show(DailyWordsetFullScreenNotification::class.java, opened(push("WordsetActivity")!!.fullScreenIntent))
        wordset.findViewById<View>(R.id.tvOpen).performClick()
        val game = shadowOf(wordset).nextStartedActivity
        assertEquals("w5", game.getStringExtra("wordset_id"))
        // The full-screen route passes its shownAs on to the game it opens.
        assertEquals("full-screen", game.getStringExtra("shownAs"))

        val freeAccess = show(FreeAccessNotification::class.java, opened(push("init_free_access")!!.fullScreenIntent))
        freeAccess.findViewById<View>(R.id.tvLater).performClick()
        // Later opens nothing but logs the same cancellation event as a dismissed notification.
        assertNull(shadowOf(freeAccess).nextStartedActivity)
        assertTrue(analytics(), analytics().contains("notification_cancelled {title=Your teacher is here, body=Class init_free_access"))
        // A second push builds a fresh screen to try the other button.
        val unlock = show(FreeAccessNotification::class.java, opened(push("init_free_access")!!.fullScreenIntent))
        unlock.findViewById<View>(R.id.tvOpen).performClick()
        assertEquals(LoadingFreeAccess::class.java.name, shadowOf(unlock).nextStartedActivity.component!!.className)

        // sequence 2 selects the button text checked below, which is set once the main looper has
        // run.
        val mentor = show(MentorTrialNotification::class.java, opened(push("reminder_mentor_trial", data = mapOf("sequence" to 2))!!.fullScreenIntent))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Your mentor is waiting", mentor.findViewById<TextView>(R.id.tvJoin).text.toString())
        mentor.findViewById<View>(R.id.tvJoin).performClick()
        assertEquals(MentorDemoActivity::class.java.name, shadowOf(mentor).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTeacherCallsTheLearnerIntoClass() {
        val ringing = push("join_session", image = image)!!
        // The ringtone starts as soon as the call push arrives, before any screen opens; the long
        // duration TestLearnerApp gave it keeps it playing.
        assertTrue(LearnerApp.ringtone.isPlaying)
        val screen = show(IncomingCallActivity::class.java, opened(ringing.fullScreenIntent))
        assertEquals("Class join_session", screen.findViewById<TextView>(R.id.tvBody).text.toString())
        screen.findViewById<View>(R.id.tvOpen).performClick()
        // Joining passes the class link and number to the home screen with is_join_call set, and
        // stops the ring.
        val home = shadowOf(screen).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("zoom-123", home.getStringExtra("zoom_call"))
        assertEquals(3, home.getIntExtra("class_number", 0))
        assertTrue(home.getBooleanExtra("is_join_call", false))
        assertFalse(LearnerApp.ringtone.isPlaying)
    }

    @Test
    fun aCallStopsRingingWhenDeclinedOrAfterTenMinutes() {
        push("join_session", image = image)
        // Nine minutes in, the call still rings; the tenth minute reaches the limit, which stops
        // the ring and removes the notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9))
        assertTrue(LearnerApp.ringtone.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertFalse(LearnerApp.ringtone.isPlaying)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        // declined from the notification
        push("join_session", image = image)
        // The decline button's intent opens CancelActivity, which stops the ring and clears the
        // notification as it is created.
        Robolectric.buildActivity(CancelActivity::class.java, button(CancelActivity::class.java)).setup()
        assertFalse(LearnerApp.ringtone.isPlaying)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        // already in the class: no call
        LearnerApp.ready = true
        assertNull(push("join_session", image = image))
        assertFalse(LearnerApp.ringtone.isPlaying)
    }
}
