/*
 * Runs one upload speed test: results go to an UploadSpeedListener built from this task, and
 * 10000000 bytes are sent to a generated file name at speedTestUrl's address.
 */
package com.octo.learnerapp.home

import fr.bmartel.speedtest.SpeedTestSocket
import fr.bmartel.speedtest.utils.SpeedTestUtils

internal class SpeedUploadTask(val netWorkType: Long, val netWorkName: String) : Runnable {

  override fun run() {
    val webIO = SpeedTestSocket()
    webIO.addSpeedTestListener(UploadSpeedListener(this))
    // The uploaded file name comes from SpeedTestUtils.generateFileName() with ".txt" added.
    val files = "${SpeedTestUtils.generateFileName()}.txt"
    val url = speedTestUrl("http://ipv4.ikoula.testdebit.info/$files")
    webIO.startUpload(url, 10000000, 1500)
  }
}
