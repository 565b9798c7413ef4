/*
 * Both public checks go through activeNetwork, which gives null for a missing network and for one
 * that is not yet connected. Each check answers that case first and only then looks at the
 * network's type and subtype.
 */
package com.octo.learnerapp.networking

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

/**
 * The state of the device's active network, as ConnectivityManager reports it.
 */
object NetworkUtil {
    // 2G mobile networks, too slow for a live class
    private val slowMobile = setOf(
        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
        TelephonyManager.NETWORK_TYPE_IDEN
    )

    private fun activeNetwork(context: Context): NetworkInfo? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A network that exists but is still connecting counts as none.
        return manager.activeNetworkInfo?.takeIf { it.isConnected }
    }

    /** "WIFI", "MOBILE LTE" and the like, or "NONE" when no network is connected. */
    fun getNetworkStatus(context: Context): String {
        val info = activeNetwork(context) ?: return "NONE"
        // Only a mobile network has its subtype name added after the type name, with one space
        // between them.
        return if (info.type == ConnectivityManager.TYPE_MOBILE) "${info.typeName} ${info.subtypeName}" else info.typeName
    }

    /** A connected network that is not a 2G mobile one. */
    fun isConnectedFast(context: Context): Boolean {
        val info = activeNetwork(context) ?: return false
        // Wi-Fi and every other non-mobile type count as fast; a mobile network is fast unless its
        // subtype is in slowMobile.
        return info.type != ConnectivityManager.TYPE_MOBILE || info.subtype !in slowMobile
    }
}
