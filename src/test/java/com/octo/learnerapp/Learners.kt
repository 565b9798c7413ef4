/*
 * Two test helpers with no shared state: one seeds Paper, and the server when given, before a
 * screen starts; the other holds the test thread until a condition becomes true.
 */
package com.octo.learnerapp

import android.os.Looper
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.User
import io.paperdb.Paper
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

/**
 * A learner who has signed up, as onboarding leaves one: known to the server (when it is given)
 * and kept in Paper with the device token and the sales-flow stage.
 */
fun signedUp(server: StubServer?, id: String, name: String): State {
    // With a null server the safe calls skip registration, and only local storage is written.
    server?.addUser(id)?.addProperty("user_name", name)
    val state = State(user = User(id, name, "", "", "female", "", "", "", "", ""))
    Paper.init(RuntimeEnvironment.getApplication())
    Paper.book().write("user_state", state)
    Paper.book().write("token", "device-token")
    Paper.book().write("stage", -35)
    return state
}

/** Runs the main looper, giving the stand-in server time to answer, until done holds. */
fun waitFor(done: () -> Boolean) {
    // Up to 500 rounds of a 10 ms sleep followed by a full idle; done is checked once more after
    // the last round, so a timeout fails the assertion with "timed out".
    for (i in 0 until 500) {
        if (done()) return
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
    assertTrue("timed out", done())
}
