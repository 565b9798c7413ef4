package com.octo.learnerapp

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * The host's part under Robolectric (robolectric.properties names this class): Android starts the
 * manifest's content providers, Firebase's among them, before the application's onCreate, and
 * Robolectric does not.
 */
class TestLearnerApp : LearnerApp() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        super.onCreate()
    }
}
