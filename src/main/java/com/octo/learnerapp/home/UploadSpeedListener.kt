package com.octo.learnerapp.home

import com.octo.learnerapp.utility.LearnerAnalytics
import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.inter.ISpeedTestListener
import fr.bmartel.speedtest.model.SpeedTestError

/**
 * Only onCompletion forwards to analytics, tagged "upload_speed". onProgress and onError have empty
 * bodies.
 */
internal class UploadSpeedListener(private val task: SpeedUploadTask) : ISpeedTestListener {
    override fun onProgress(percent: Float, report: SpeedTestReport) {}
    /**
     * The report value is logged with a " bit/s" suffix under the task's network type and name.
     */
    override fun onCompletion(report: SpeedTestReport) {
        LearnerAnalytics
            .instance
            .trackNetworkQuality(
                task.netWorkType.toString(), task.netWorkName, report.transferRateBit.toString() + " bit/s",
                "upload_speed"
            )
    }

    override fun onError(speedTestError: SpeedTestError, errorMessage: String) {}
}
