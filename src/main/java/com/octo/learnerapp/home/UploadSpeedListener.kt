package com.octo.learnerapp.home

import com.octo.learnerapp.utility.LearnerAnalytics
import fr.bmartel.speedtest.model.SpeedTestError

/**
 * Only b forwards to analytics, tagged "upload_speed". a and c have empty bodies.
 */
class UploadSpeedListener(private val task: ZoomCallActivity.SpeedUploadTask) : e.a.b.o.a {
    override fun a(percent: Float, report: e.a.b.c) {}
    /**
     * The report value is logged with a " bit/s" suffix under the task's runId and label.
     */
    override fun b(report: e.a.b.c) {
        LearnerAnalytics
            .instance
            .trackNetworkQuality(
                task.runId.toString(), task.label, report.b().toString() + " bit/s",
                "upload_speed"
            )
    }

    override fun c(speedTestError: SpeedTestError, errorMessage: String) {}
}
