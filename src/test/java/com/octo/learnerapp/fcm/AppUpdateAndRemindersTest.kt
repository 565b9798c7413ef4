/*
 * Checks what runs outside a screen's direct control: PlayStoreActivity sending the learner to the
 * store and routing them back on return, the daily reminder work with what each NotificationWorker
 * run shows, and the MyAlarm receiver. Reminder runs finish inside enqueue or onCreate, because
 * TestLearnerApp's WorkManager executes everything inline. Results are read back from the same
 * Paper book the app writes.
 */
package com.octo.learnerapp.fcm

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.home.MyAlarm
import com.octo.learnerapp.login.InitLogin
import com.octo.learnerapp.model.NotificationSequence
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.User
import io.paperdb.Paper
import java.time.Duration
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowAlarmManager

/** Updating the app from the store, and the reminders that the system runs later (the worker, the alarm). */
@RunWith(RobolectricTestRunner::class)
class AppUpdateAndRemindersTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun startPaper() = Paper.init(app)

    @Test
    fun theStoreOpensAndTheLearnerComesBackToTheApp() {
        // Only the user's first two fields are filled; a stored user_state is what sends the
        // returning learner home, where its absence below leads to sign-up.
        Paper.book().write("user_state", State(user = User("9000000014", "Asha", "", "", "", "", "", "", "", "")))
        val store = Robolectric.buildActivity(PlayStoreActivity::class.java).setup()
        val page = shadowOf(store.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.octo.learnerapp", page.dataString)
        assertEquals("com.android.vending", page.`package`)
        // Going through pause, stop, restart, start and resume is how the return from the store
        // appears to the activity; the home route is looked for after this comeback, not after
        // setup.
        store.pause().stop().restart().start().resume()
        // One second of main-looper time lets any routing the activity posted run before the next
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(HomeActivity::class.java.name, shadowOf(store.get()).nextStartedActivity.component!!.className)
        assertTrue(store.get().isFinishing)

        // a learner who has not signed up goes back to the sign-up
        Paper.book().delete("user_state")
        val signedOut = Robolectric.buildActivity(PlayStoreActivity::class.java).setup().pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(InitLogin::class.java.name, shadowOf(signedOut.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAppSchedulesTheRemindersAndEachRunShowsTheNext() {
        // The app's onCreate has already enqueued unique work named notif_array through
        // TestLearnerApp's WorkManager; single fails if there is none or more than one.
        val scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("notif_array").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.state)
        // WorkInfo does not carry the worker class or the interval, so the WorkSpec is read
        // straight from WorkManager's database by the work's id.
        val spec = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(scheduled.id.toString())
        assertEquals(NotificationWorker::class.java.name, spec.workerClassName)
        // A repeat interval of one day, 86,400,000 ms, makes the reminders periodic work once a
        // day.
        assertEquals(TimeUnit.DAYS.toMillis(1), spec.intervalDuration)

        Paper.book().write("notif_array", arrayListOf(
            NotificationSequence(1, "Day 1", "Say hello in English", "normal", true, true, "reminder_1"),
            NotificationSequence(2, "Day 2", "Your practice is waiting", "sticky", false, false, "reminder_2"),
            NotificationSequence(3, "Day 3", "Keep your streak", "normal", true, false, "reminder_3")))
        // The one-time request runs to the end inside enqueue, so the notification and the
        // rewritten list can be checked on the next line without waiting.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(NotificationWorker::class.java))
        // The worker posts under id 1, so each run replaces the previous reminder instead of
        // adding another.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertEquals("task_channel", shown.channelId)
        assertEquals("Day 2", shown.extras.getString(Notification.EXTRA_TITLE))
        // Day 2's kind is sticky, and it shows as the ongoing flag, which the user cannot swipe
        // away.
        assertTrue(shown.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val entries: List<NotificationSequence> = Paper.book().read("notif_array")
        // Day 1 was already shown, so the run takes Day 2 and marks it shown; Day 3 stays unshown
        // for the next run.
        assertEquals(listOf(true, true, false), entries.map { it.isDisplayed })
    }

    @Test
    fun theRemindersOfRemoteConfigAreStoredOnce() {
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun title() = shown.getNotification(1).extras.getString(Notification.EXTRA_TITLE)
        // a first start stores remote config's reminders, and its run shows the first
        Paper.book().delete("notif_array")
        // Calling onCreate again reruns TestLearnerApp's setup too, so a fresh WorkManager runs
        // the app's first reminder inline right here.
        app.onCreate()
        assertEquals("Your English class is ready", title())
        // the app starts again (its WorkManager anew): the list stays as shown, and the run shows the second
        app.onCreate()
        assertEquals("Practise speaking today", title())
        // The second start left the stored list as it was; reloading it from remote config would
        // have reset the flags and shown the first reminder again.
        assertEquals(listOf(true, true, false), Paper.book().read<List<NotificationSequence>>("notif_array")!!.map { it.isDisplayed })
    }

    @Test
    fun theAlarmMarksTheTimer() {
        // alarms go off as the clock reaches them, as on a phone
        ShadowAlarmManager.setAutoSchedule(true)
        val alarms = app.getSystemService(AlarmManager::class.java)
        // Request code 0 with MyAlarm's component makes the broadcast the alarm fires;
        // FLAG_IMMUTABLE is required for PendingIntents on newer API levels.
        val ring = PendingIntent.getBroadcast(app, 0, Intent(app, MyAlarm::class.java), PendingIntent.FLAG_IMMUTABLE)
        alarms.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 60_000, ring)
        assertFalse(Paper.book().read("timer", false))
        // Moving the clock by exactly the 60,000 ms the alarm was set ahead fires the broadcast,
        // and MyAlarm sets the timer key to true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue(Paper.book().read("timer", false))
    }
}
