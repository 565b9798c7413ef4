package com.octo.learnerapp.download_image

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.octo.learnerapp.service.PackageDownloadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Sharing the gift picture: it is downloaded where PackageDownloadService writes, the app's files, and shared from there. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun downloadsTheGiftIntoTheAppsFilesAndSharesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val download = shadowOf(activity).nextStartedService
        assertEquals(PackageDownloadService::class.java.name, download.component!!.className)
        assertEquals("https://media1.tenor.com/images/f839c6230095f69a16eda9504e3b938a/tenor.gif", download.getStringExtra("url"))
        val target = File(download.getStringExtra("filepath")!!)
        // the service refuses any target outside the app's files
        assertTrue(target.canonicalPath.startsWith(activity.filesDir.canonicalPath + File.separator))
        assertEquals("tenor.gif", target.name)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // the app's file goes to the other app through the app's FileProvider
        assertEquals(Uri.parse("content://com.octo.learnerapp.fileprovider/files/tenor.gif"), share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
