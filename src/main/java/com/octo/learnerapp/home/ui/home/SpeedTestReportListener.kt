/*
 * Receives speed-test callbacks and, on completion, reports the download rate with the owner's
 * video and network status refs. Progress and errors are ignored.
 */
package com.octo.learnerapp.home.ui.home

import com.octo.learnerapp.utility.LearnerAnalytics
import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.inter.ISpeedTestListener
import fr.bmartel.speedtest.model.SpeedTestError

internal class SpeedTestReportListener(private val owner: SpeedTestRunnable): ISpeedTestListener {
    override fun onCompletion(report: SpeedTestReport) {
        try {
            // Both refs must be non-null. If either is null, the !! throws, the catch swallows it,
            // and nothing is tracked. The rate is sent as text, for example "1500000 bit/s".
            LearnerAnalytics.instance.trackNetworkQuality(owner.videoStatus.element!!, owner.networkStatus.element!!, report.transferRateBit.toString() + " bit/s", "download_speed")
        } catch (e: Exception) {

        }
    }

    override fun onProgress(percent :Float, report :SpeedTestReport) {
    }

    override fun onError (speedTestError: SpeedTestError, errorMessage: String) {
    }
}
