/*
 * Starts a SpeedTestSocket download from the URL speedTestUrl returns. Its SpeedTestReportListener
 * is given this runnable, which exposes the shared video and network status holders as properties.
 */
package com.octo.learnerapp.home.ui.home

import com.octo.learnerapp.home.speedTestUrl
import fr.bmartel.speedtest.SpeedTestSocket
import kotlin.jvm.internal.Ref

internal class SpeedTestRunnable constructor(val videoStatus: Ref.ObjectRef<String>, val networkStatus: Ref.ObjectRef<String>) : Runnable {
    override fun run() {
        val baseUrl = speedTestUrl("http://ipv4.ikoula.testdebit.info/1M.iso")
        val speedTest = SpeedTestSocket()
        speedTest.addSpeedTestListener(SpeedTestReportListener(this))
        speedTest.startDownload(baseUrl)
    }

}
