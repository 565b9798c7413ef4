/*
 * Reads the deep-link target from the intent that started the first screen and keeps it in Paper
 * for later reads.
 */
package com.octo.learnerapp.utility

import android.app.Activity
import android.content.Context
import com.facebook.bolts.AppLinks
import io.paperdb.Paper

/**
 * The app-wide setup of the first screen, run once the Facebook SDK is initialised.
 */
object AppSetup {
    /**
     * Keeps the Facebook app link that opened the app (an ad's link) as Paper "appLinkData":
     * registration and the sales-flow leads report it as the install's ad. A start without one
     * leaves the stored value as it was.
     */
    fun initialize(context: Context) {
        // Only an Activity carries a launch intent, so any other Context returns without writing
        // anything.
        val intent = (context as? Activity)?.intent ?: return
        // getAppLinkData gives null for an intent that did not come through an app link, and
        // targetUrl is then null as well.
        val targetUrl = AppLinks.getAppLinkData(intent)?.getString("target_url")
        if (!targetUrl.isNullOrEmpty()) {
            Paper.book().write("appLinkData", targetUrl)
        }
    }
}
