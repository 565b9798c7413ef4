package com.octo.learnerapp.sdkexample2

import com.octo.learnerapp.utility.LearnerAnalytics
import fr.bmartel.speedtest.model.SpeedTestError

class SpeedTestListener internal constructor(private val mSpeedTestTask: MyMeetingActivity.SpeedTestTask): e.a.b.o.a {
    override fun a(percent: Float, report: e.a.b.c) {

    }

    /**
     * Reports report.b() with a " bit/s" suffix as download_speed at the task's lat/lng; any
     * exception is swallowed, so a failed report never reaches the caller.
     */
    override fun b(report: e.a.b.c) {
        try {
            var reportString = report.b().toString()
             LearnerAnalytics.trackNetworkQuality(mSpeedTestTask.lat_value,mSpeedTestTask.lng_value,reportString+ " bit/s","download_speed")
        }catch (e: Exception){

        }


    }

    override fun c(speedTestError: SpeedTestError, errorMessage: String) {

    }
}
