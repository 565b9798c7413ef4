package com.octo.learnerapp

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.RingtoneManager
import androidx.core.content.FileProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SerialExecutor
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import com.google.android.gms.common.GoogleApiAvailabilityLight
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.util.concurrent.Executor
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The host's part under Robolectric (robolectric.properties names this class): Android starts the
 * manifest's content providers, Firebase's among them, before the application's onCreate, and
 * Robolectric does not. A phone also has a default ringtone, at a ring volume above zero, and one
 * WorkManager a process: here each test is a process, whose work runs at once on its thread, with
 * its database in memory, and whose FileProvider knows its own files' folder. Play services reads the manifest's com.google.android.gms.version once a
 * process and keeps what it read; the tests share one, where a thread of an earlier test (the splash's
 * advertising id) could read it between two tests, when the package manager knows no app, and every
 * later check would find the value missing: it is read here, while this app is installed.
 */
class TestLearnerApp : LearnerApp() {
    override fun onCreate() {
        // A phone whose network leads only to this machine: to the stand-in server once one starts (it sets the
        // port), which serves the pictures the app downloads; the libraries' own servers and Picasso's https
        // pictures (no tunnel there) find nothing.
        for (scheme in listOf("http", "https")) {
            System.setProperty("$scheme.proxyHost", "127.0.0.1")
            System.setProperty("$scheme.proxyPort", "9")
        }
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        val ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(this, ringtone), ShadowMediaPlayer.MediaInfo(86_400_000, 0))
        getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        val now = Executor { it.run() }
        WorkManagerImpl.setDelegate(WorkManagerImpl(this, Configuration.Builder().setExecutor(now).setDefaultProcessName(packageName).build(), object : TaskExecutor {
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun getMainThreadExecutor() = now
            override fun executeOnBackgroundThread(runnable: Runnable) = runnable.run()
            override fun getBackgroundExecutor() = SerialExecutor(now)
        }, true))
        GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this)
        super.onCreate()
    }

    companion object {
        init {
            // That network has no TLS: java.net.URL's https goes as http. Once a JVM (the first sandbox's stays).
            runCatching { URL.setURLStreamHandlerFactory { if (it == "https") HttpsAsHttp else null } }
        }
    }

    private object HttpsAsHttp : URLStreamHandler() {
        override fun openConnection(u: URL): URLConnection = URL("http", u.host, u.port, u.file).openConnection()
    }
}
