/*
 * Maps an audio URL to one file under filesDir and checks whether that file exists; both calls go
 * through getFilePath, so both derive the same name.
 */
package com.octo.learnerapp.service

import android.content.Context
import java.io.File

/**
 * The local cache of downloaded audio: each URL has one file in the app's files directory, named
 * after the URL's host and path. The games play that file when it is there and stream the URL
 * otherwise.
 */
object DownloadHelper {
    fun isDownloaded(url: String, context: Context): Boolean = File(getFilePath(url, context)).exists()

    /**
     * The scheme is dropped and slashes become underscores, so host/a/b.mp3 becomes host_a_b.mp3.
     */
    fun getFilePath(url: String, context: Context): String =
        File(context.filesDir, url.substringAfter("://").replace("/", "_")).absolutePath
}
