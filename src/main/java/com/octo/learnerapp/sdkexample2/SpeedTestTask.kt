/*
 * Each run creates a new SpeedTestSocket, attaches a SpeedTestListener built with this task, which
 * carries status and quality, and downloads from the URL speedTestUrl returns.
 */
package com.octo.learnerapp.sdkexample2

import com.octo.learnerapp.home.speedTestUrl
import fr.bmartel.speedtest.SpeedTestSocket

// Runs a download speed test on a background thread.
internal class SpeedTestTask(val status: String, val quality: String) : Runnable {
    override fun run() {
        val socketFactory = SpeedTestSocket()
        socketFactory.addSpeedTestListener(SpeedTestListener(this))
        socketFactory.startDownload(speedTestUrl("http://ipv4.ikoula.testdebit.info/1M.iso"))
    }
}
