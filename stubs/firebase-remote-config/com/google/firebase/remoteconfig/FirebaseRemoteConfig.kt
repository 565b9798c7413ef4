// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): the
// members the app calls. There is no config server, so a fetch answers with the app's own defaults
// file, res/xml/remote_config.xml, read through FirebaseApp's application context.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    /**
     * In this stub the settings are stored but never read, so minimumFetchIntervalInSeconds never
     * throttles fetchAndActivate. Firebase serves the cached fetch within that interval.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads a `<defaultsMap>` of `<entry><key/><value/></entry>` elements. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        defaults.putAll(read(resourceId))
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Activates what the "server" holds; true when that changed the active values. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = read(context.resources.getIdentifier("remote_config", "xml", context.packageName))
        val changed = fetched != active
        active.clear()
        active.putAll(fetched)
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun getLong(key: String): Long = getString(key).trim().toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = getString(key).trim().toDoubleOrNull() ?: 0.0

    fun getBoolean(key: String): Boolean = getString(key).trim().lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    private fun read(resourceId: Int): Map<String, String> {
        val values = HashMap<String, String>()
        if (resourceId == 0) return values
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value = ""
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> {
                    tag = parser.name
                    if (tag == "entry") { key = null; value = "" }
                }
                XmlResourceParser.TEXT -> if (tag == "key") key = (key ?: "") + parser.text else if (tag == "value") value += parser.text
                XmlResourceParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) values[key!!.trim()] = value
                    tag = null
                }
            }
        }
        parser.close()
        return values
    }

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext).also { instance = it }
    }
}
