package com.octo.learnerapp.sdkexample2

import com.octo.learnerapp.utility.LearnerAnalytics
import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.inter.ISpeedTestListener
import fr.bmartel.speedtest.model.SpeedTestError

class SpeedTestListener internal constructor(private val mSpeedTestTask: SpeedTestTask): ISpeedTestListener {
    override fun onProgress(percent: Float, report: SpeedTestReport) {

    }

    /**
     * Reports the transfer rate with a " bit/s" suffix as download_speed, with the task's status
     * and quality; any exception is swallowed, so a failed report never reaches the caller.
     */
    override fun onCompletion(report: SpeedTestReport) {
        try {
            var reportString = report.transferRateBit.toString()
             LearnerAnalytics.trackNetworkQuality(mSpeedTestTask.status,mSpeedTestTask.quality,reportString+ " bit/s","download_speed")
        }catch (e: Exception){

        }


    }

    override fun onError(speedTestError: SpeedTestError, errorMessage: String) {

    }
}
