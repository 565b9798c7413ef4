package com.octo.learnerapp.home

internal class SpeedDownloadTask(val networkType: Long, val networkName: String) : Runnable {

  override fun run() {
    val webIO = e.a.b.e_2()
    webIO.m(SpeedDownloadListener(this))
    // Downloads a fixed 1M file over plain HTTP to measure download speed.
    val url = "http://ipv4.ikoula.testdebit.info/1M.iso"
    webIO.p(url)
  }
}
