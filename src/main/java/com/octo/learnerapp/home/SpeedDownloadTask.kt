package com.octo.learnerapp.home

import com.octo.learnerapp.networking.ApiClient
import fr.bmartel.speedtest.SpeedTestSocket
import okhttp3.HttpUrl

internal class SpeedDownloadTask(val networkType: Long, val networkName: String) : Runnable {

  override fun run() {
    val webIO = SpeedTestSocket()
    webIO.addSpeedTestListener(DownloadSpeedListener(this))
    // Downloads a fixed 1M file over plain HTTP to measure download speed.
    val url = speedTestUrl("http://ipv4.ikoula.testdebit.info/1M.iso")
    webIO.startDownload(url)
  }
}

/**
 * The speed-test URL as it is reached here: the path that the code names, on the scheme, host and
 * port of ApiClient.baseUrl (the backend's address, a setting), as ApiClient does for every call.
 */
fun speedTestUrl(url: String): String {
  val base = HttpUrl.get(ApiClient.baseUrl)
  return HttpUrl.get(url).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString()
}
