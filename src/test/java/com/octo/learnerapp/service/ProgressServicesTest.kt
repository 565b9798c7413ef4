/*
 * Runs each progress IntentService once under Robolectric and polls the user record held by a
 * StubServer until the service's request has landed. The assertions then check the fields the
 * request wrote. The services read their inputs from Paper (user id, day_index, active_flow, token
 * and stage), so all of these are written before the first service starts. The services run one
 * after another against the same JsonObject. MarkPracticeComplete comes last and is detected by
 * day_index moving from 0 to 1.
 */
package com.octo.learnerapp.service

import android.app.IntentService
import android.content.Intent
import android.os.Looper
import com.google.gson.JsonObject
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.User
import com.octo.learnerapp.networking.ApiClient
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** The progress services, started as their screens start them, report to the stand-in server in the background. */
@RunWith(RobolectricTestRunner::class)
class ProgressServicesTest {
    /**
     * Started at construction; JUnit builds a new instance for each test, so each test gets its
     * own server.
     */
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    private fun <T : IntentService> run(service: Class<T>, intent: Intent, done: () -> Boolean) {
        // startCommand(0, 1) calls onStartCommand with flags 0 and start id 1.
        Robolectric.buildIntentService(service, intent).create().startCommand(0, 1)
        // The request completes off the test thread, so done is polled up to 500 times with 10 ms
        // sleeps (about five seconds). The main looper is idled between polls so that callbacks
        // posted there also run.
        for (i in 0 until 500) {
            if (done()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError(service.simpleName + " did not reach the server")
    }

    @Test
    fun recordsTheDaysProgress() {
        // Set before any service builds its requests, so every call reaches this server.
        ApiClient.baseUrl = server.url()
        // Android 7 and up list core-oj.jar here: Paper's objenesis then makes the stored data classes as it does there
        val user: JsonObject = server.addUser("9000000009")
        // Starting the server's day_index at 0 lets the last step detect completion by the value
        // becoming 1.
        user.addProperty("day_index", 0)
        val app = RuntimeEnvironment.getApplication()
        Paper.init(app)
        // The stored user id matches the server record, so the services' updates land on the same
        // JsonObject held in user.
        Paper.book().write("user_state", State(user = User("9000000009", "Asha", "", "", "", "", "", "", "", "")))
        Paper.book().write("day_index", 0)
        Paper.book().write("active_flow", arrayListOf("start", "jumbled"))
        Paper.book().write("token", "push-token")
        Paper.book().write("stage", 4)

        run(SendRequestService::class.java, Intent(app, SendRequestService::class.java)
            .putExtra("current_bubble", "b7").putExtra("is_star", true)) { user.getAsJsonObject("stars")?.has("0") == true }
        assertEquals("b7", user.get("current_bubble").asString)
        assertEquals(1, user.getAsJsonObject("stars").get("0").asInt)

        run(UnlockNextActivity::class.java, Intent(app, UnlockNextActivity::class.java)) { user.getAsJsonObject("unlocked_activities")?.has("0") == true }
        assertEquals(1, user.getAsJsonObject("unlocked_activities").get("0").asInt)

        run(SendRequestInSalesFlowService::class.java, Intent(app, SendRequestInSalesFlowService::class.java)
            .putExtra("current_bubble", "s2")) { user.has("registration_id") }
        // The stage stored in Paper as the integer 4 arrives on the server as the string "4".
        assertEquals("4", user.getAsJsonObject("sales_flow").get("sales_flow_stage").asString)
        // registration_id carries the push token stored in Paper under "token".
        assertEquals("push-token", user.get("registration_id").asString)

        run(UpdateScoreService::class.java, Intent(app, UpdateScoreService::class.java)
            .putExtra("dayIndex", 0).putExtra("score", 80f)) { user.getAsJsonObject("practice_scores")?.has("0") == true }
        assertEquals(80f, user.getAsJsonObject("practice_scores").get("0").asFloat, 0f)

        // Completing practice appends the day index 0 to practice_complete and raises day_index
        // from 0 to 1.
        run(MarkPracticeComplete::class.java, Intent(app, MarkPracticeComplete::class.java)) { user.get("day_index").asInt == 1 }
        assertEquals(0, user.getAsJsonArray("practice_complete").get(0).asInt)
    }
}
