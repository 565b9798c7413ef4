package com.octo.learnerapp.home

internal class SpeedUploadTask(val netWorkType: Long, val netWorkName: String) : Runnable {

  override fun run() {
    val webIO = e.a.b.e_2()
    webIO.m(SpeedUploadListener(this))
    // The uploaded file name comes from e.a.b.p.b.g() with ".txt" added.
    val files = "${e.a.b.p.b.g()}.txt"
    val url = "http://ipv4.ikoula.testdebit.info/$files"
    webIO.r(url, 10000000, 1500)
  }
}
