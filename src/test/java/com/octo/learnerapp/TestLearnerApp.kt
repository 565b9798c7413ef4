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
        // A phone with no outside network: only this machine answers (the libraries' own servers don't).
        for (scheme in listOf("http", "https")) {
            System.setProperty("$scheme.proxyHost", "127.0.0.1")
            System.setProperty("$scheme.proxyPort", "9")
        }
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        super.onCreate()
    }
}
