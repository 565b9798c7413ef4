/*
 * Sends the INSTALL_REFERRER broadcast to the app's own package and counts the New_Installs lines
 * logged under LearnerAnalytics, once for a real referrer and once for an empty one.
 */
package com.octo.learnerapp

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Install attribution: the Play Store's INSTALL_REFERRER broadcast reaches the manifest's receiver. */
@RunWith(RobolectricTestRunner::class)
class DeliverReferrerReceiverTest {
    private fun install(referrer: String): List<String> {
        // Clearing first means each call counts only the lines from its own broadcast.
        ShadowLog.clear()
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName).putExtra("referrer", referrer))
        // The receiver runs on the main looper, so the looper is idled before the log is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return ShadowLog.getLogsForTag("LearnerAnalytics").map { it.msg }.filter { "New_Installs" in it }
    }

    @Test
    fun recordsTheReferrerOfAnInstall() {
        assertEquals(1, install("utm_source=friend&utm_medium=share").count { "utm_source=friend&utm_medium=share" in it })
        // an empty referrer records nothing
        assertEquals(0, install("").size)
    }
}
