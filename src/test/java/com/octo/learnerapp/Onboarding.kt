/*
 * storedUser runs before the screen under test starts, awaitMain lets the screen's server
 * callbacks land, and stored then reads back what the screen wrote to user_state.
 */
package com.octo.learnerapp

import android.os.Looper
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.User
import io.paperdb.Paper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the onboarding tests share: a device with nothing stored but the given user, and waiting for the server. */
object Onboarding {
    /** Clears the device's store and keeps this user's state under user_state (the app's shared default stays untouched). */
    fun storedUser(vararg fields: Pair<String, String>, configure: State.() -> Unit = {}): State {
        Paper.init(RuntimeEnvironment.getApplication())
        // destroy empties the book first, so no key written by an earlier test is still there.
        Paper.book().destroy()
        val user = User("", "", "", "", "", "", "", "", "", "")
        // Only the listed keys are read. A missing key leaves its field empty, an unknown key is
        // ignored, and with a repeated key toMap keeps the last value.
        val values = fields.toMap()
        user.id = values["id"] ?: ""
        user.firstName = values["firstName"] ?: ""
        user.gender = values["gender"] ?: ""
        user.city = values["city"] ?: ""
        user.designation = values["designation"] ?: ""
        user.dailyTime = values["dailyTime"] ?: ""
        user.level = values["level"] ?: ""
        user.carousel = values["carousel"] ?: ""
        // configure runs before the write, so its changes are what gets stored.
        val state = State(user = user).apply(configure)
        Paper.book().write("user_state", state)
        return state
    }

    fun stored(): State = Paper.book().read("user_state")

    /** Runs the main looper until done: the server answers on OkHttp's threads in real time. */
    fun awaitMain(done: () -> Boolean) {
        // Idles before the first check, so already queued work counts; it gives up after 3000
        // rounds of at least 10 ms, about 30 s.
        for (i in 0 until 3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
