/*
 * Tests the referral share flow against a local StubServer. open() builds ReferalActivity with the
 * extras the live-class screen sends, then waits until the share button is enabled. With storage
 * granted, the share click starts PackageDownloadService to save image1 into filesDir. The chooser
 * starts only after that service has run. Its inner intent carries a FileProvider content URI and
 * the learner's own referral text. The second test counts storage denials, kept in Paper, until
 * the dialog sends the user to app settings.
 */
package com.octo.learnerapp.referral

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.octo.learnerapp.R
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.service.PackageDownloadService
import com.octo.learnerapp.signedUp
import com.octo.learnerapp.waitFor
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.StubServer
import java.io.File
import java.time.Duration

/** Refer a friend: the learner's link from the server, the picture downloaded into the app's files, then the share. */
@RunWith(RobolectricTestRunner::class)
class ReferalActivityTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // Port 0 lets the server take any free port, and baseUrl then points ApiClient at it
        // before any screen is built.
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
    }

    @After
    fun stopServer() = server.stop()

    /** The screen as the live-class screen opens it, from the remote config's "referrals". */
    private fun open(): ReferalActivity {
        // ACTION_MAIN only carries the extras; "image" is the picture shown on the screen, while
        // "image1" is the one downloaded and shared, as the download assertions show.
        val intent = Intent(Intent.ACTION_MAIN).putExtra("title", "Gift free classes to a friend")
            .putExtra("sub_title", "Share the joy").putExtra("image", "https://media-bucket.example/assets/referral/before.png")
            .putExtra("description", "Your friend gets free classes").putExtra("cta", "Share the gift")
            .putExtra("image1", "https://media-bucket.example/assets/referral/gift_share.png")
            .putExtra("text", "Join me and get free classes:")
        val activity = Robolectric.buildActivity(ReferalActivity::class.java, intent).setup().get()
        // The share button stays disabled until the screen is ready, so clicks are only made after
        // this wait.
        waitFor { activity.findViewById<TextView>(R.id.tvShareButton).isEnabled }
        return activity
    }

    @Test
    fun downloadsThePictureIntoTheAppsFilesThenShares() {
        signedUp(server, "9876500021", "Asha")
        // installed through a friend's code: the link shared is still the learner's own
        ApiClient.retrofit.create(SignupApiConfig::class.java).initUserWithhV5("root2", "9876500021", "156", "5", "FRIEND500").execute()
        // With storage already granted, the click goes straight to the download instead of to the
        // explanation dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = open()
        activity.findViewById<TextView>(R.id.tvShareButton).performClick()

        // nextStartedService removes the queued service intent; its url and filepath extras tell
        // the service what to fetch and where to write it.
        val download = shadowOf(activity).nextStartedService
        assertEquals(PackageDownloadService::class.java.name, download.component!!.className)
        assertEquals("https://media-bucket.example/assets/referral/gift_share.png", download.getStringExtra("url"))
        // The target is the app's own files directory, named after the last path segment of
        // image1.
        assertEquals(activity.filesDir.absolutePath + "/gift_share.png", download.getStringExtra("filepath"))
        // however slow the download, the share waits for it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Null here shows that no chooser has started while the file is still missing.
        assertNull(shadowOf(activity).nextStartedActivity)
        // the phone's network here leads to the stand-in server, which has the picture
        Robolectric.buildIntentService(PackageDownloadService::class.java, download).create().startCommand(0, 1)
        // peekNextStartedActivity leaves the intent queued, so the chooser can still be taken
        // further down.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val picture = File(download.getStringExtra("filepath")!!)
        // Equal bytes to the server's data file show the picture was written in full before the
        // share.
        assertArrayEquals(File("stubs/server/data/gift_share.png").readBytes(), picture.readBytes())

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual share intent as EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // the app's file goes to the other app through the app's FileProvider
        assertEquals(Uri.parse("content://com.octo.learnerapp.fileprovider/files/gift_share.png"), share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // The text is a newline, then the "text" extra, then the store link whose referrer is OCTO
        // followed by the learner's own number, not the friend's code used at install.
        assertEquals("\nJoin me and get free classes: https://play.google.com/store/apps/details?id=com.octo.learnerapp&referrer=OCTO9876500021",
            share.getStringExtra(Intent.EXTRA_TEXT))
        // One share sets share_count to 1 and is_referred to true, and the activity then finishes
        // itself.
        assertEquals(1, Paper.book().read<Int>("share_count"))
        assertEquals(true, Paper.book().read<Boolean>("is_referred"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun asksForStorageThreeTimesThenSendsToSettings() {
        signedUp(server, "9876500022", "Ravi")
        val activity = open()
        val share = activity.findViewById<TextView>(R.id.tvShareButton)
        // Both storage permissions are reported denied, in the same order as the storage array
        // passed with them.
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

        // Without a grant, the first click shows an explanation dialog, and its Okay leads to a
        // permission request with code 2.
        share.performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Okay 👍", ask.findViewById<TextView>(R.id.tvOkay).text)
        ask.findViewById<TextView>(R.id.tvOkay).performClick()
        // The "denied" flag in Paper stays false through the first two denials and becomes true
        // only after the third.
        for (denial in 1..3) {
            assertEquals(2, shadowOf(activity).lastRequestedPermission.requestCode)
            assertEquals(false, Paper.book().read("denied", false))
            activity.onRequestPermissionsResult(2, storage, denied)
        }
        assertEquals(true, Paper.book().read("denied", false))

        // Once "denied" is set, the same button shows a dialog whose action reads Settings, and it
        // opens the app-details settings screen.
        share.performClick()
        val settings = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.tvOkay)
        assertEquals("Settings", settings.text)
        settings.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
