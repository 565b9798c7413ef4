package com.octo.learnerapp.home

import com.octo.learnerapp.utility.LearnerAnalytics
import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.inter.ISpeedTestListener
import fr.bmartel.speedtest.model.SpeedTestError

/**
 * Only onCompletion forwards to analytics, tagged "download_speed". onProgress and onError have empty
 * bodies.
 */
internal class DownloadSpeedListener(private val task: SpeedDownloadTask) : ISpeedTestListener {
    override fun onProgress(percent: Float, report: SpeedTestReport) {}
    /**
     * The report value is logged with a " bit/s" suffix under the task's network type and name.
     */
    override fun onCompletion(report: SpeedTestReport) {
        LearnerAnalytics
            .instance
            .trackNetworkQuality(task.networkType.toString(), task.networkName, report.transferRateBit.toString() + " bit/s", "download_speed")
    }

    override fun onError(speedTestError: SpeedTestError, errorMessage: String) {}
}
