package com.octo.learnerapp.home.ui.home

import com.octo.learnerapp.utility.LearnerAnalytics
import e.a.b.c
import e.a.b.o.a
import fr.bmartel.speedtest.model.SpeedTestError

class SpeedTestReportListener(private val owner: HomeZoomActivity.SpeedTestRunnable): a {
    override fun b(report: c) {
        try {
            // Both refs must be set before a report arrives. A null throws, and the event is
            // dropped. The speed is sent with a " bit/s" suffix.
            LearnerAnalytics.instance.trackNetworkQuality(owner.`first`.element!!, owner.`second`.element!!, report.`b`().toString() + " bit/s", "download_speed")
        } catch (e: Exception) {

        }
    }

    /**
     * Progress and error callbacks are not tracked.
     */
    override fun a(percent :Float, report :c) {
    }

    override fun c (speedTestError: SpeedTestError, errorMessage: String) {
    }
}
