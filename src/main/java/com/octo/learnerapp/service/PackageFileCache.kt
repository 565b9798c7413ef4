/*
 * Maps a remote URL to a flat file name directly inside filesDir, then checks for that file or
 * removes it.
 */
package com.octo.learnerapp.service

import android.content.Context
import java.io.File

class PackageFileCache {
    fun isDownloaded(url: String, context: Context): Boolean {
        val cacheName = toCacheName(url)
        val filePath = buildFilePath(cacheName, context)
        return File(filePath).exists()
    }

    fun deleteDownloaded(url: String, context: Context) {
        val filePath = getFilePath(url, context)
        val file = File(filePath)
        // A missing file is left alone, and the result of delete is not checked.
        if (file.exists()){
            file.delete()
        }
    }

    fun toCacheName(url: String): String {
        return url
                .replace("https://assets.storage.example/", "f")
                .replace("https://s3.ap-south-1.amazonaws.com/", "f")
                .replace("https://cdn.media.example/", "f")
                .replace("/", "_")
    }

    fun buildFilePath(fileName: String, context: Context): String = "${File(context.filesDir.path).absolutePath}/$fileName"

    fun getFilePath(url: String, context: Context): String {
        val cacheName = toCacheName(url)
        return buildFilePath(cacheName, context)
    }
}
