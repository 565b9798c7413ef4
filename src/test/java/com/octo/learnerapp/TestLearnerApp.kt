package com.octo.learnerapp

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.RingtoneManager
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The host's part under Robolectric (robolectric.properties names this class): Android starts the
 * manifest's content providers, Firebase's among them, before the application's onCreate, and
 * Robolectric does not. A phone also has a default ringtone, at a ring volume above zero.
 */
class TestLearnerApp : LearnerApp() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        val ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(this, ringtone), ShadowMediaPlayer.MediaInfo(86_400_000, 0))
        getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        super.onCreate()
    }
}
