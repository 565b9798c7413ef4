package com.octo.learnerapp.sdkexample2

import e.a.b.e_2

// Runs a download speed test on a background thread.
internal class SpeedTestTask(val status: String, val quality: String) : Runnable {
    override fun run() {
        val socketFactory = e_2()
        socketFactory.m(SpeedTestListener(this))
        // Progress and results go to SpeedTestListener, which gets this task's status and quality.
        socketFactory.p("http://ipv4.ikoula.testdebit.info/1M.iso")
    }
}
