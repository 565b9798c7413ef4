package com.octo.learnerapp.sdkexample2

import com.octo.learnerapp.networking.ApiClient
import fr.bmartel.speedtest.SpeedTestSocket

// Runs a download speed test on a background thread.
internal class SpeedTestTask(val status: String, val quality: String) : Runnable {
    override fun run() {
        val socketFactory = SpeedTestSocket()
        socketFactory.addSpeedTestListener(SpeedTestListener(this))
        // Progress and results go to SpeedTestListener, which gets this task's status and quality.
        // The 1 MB test file is the backend's (ApiClient.baseUrl, a setting), not an outside host.
        socketFactory.startDownload(ApiClient.baseUrl + "classes/1M.iso")
    }
}
