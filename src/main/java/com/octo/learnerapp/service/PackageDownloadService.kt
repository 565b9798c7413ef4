/*
 * Downloads the bytes at a URL taken from an intent and writes them to a file path from the same
 * intent, refusing targets outside the app's files directory. The whole response is held in memory
 * before writing, failures are only logged, and an optional ResultReceiver then gets code 0.
 */
package com.octo.learnerapp.service

import android.app.IntentService
import android.content.Intent
import android.os.ResultReceiver
import android.util.Log
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

const val TAG = "downloadService"
class PackageDownloadService: IntentService("PackageDownloadService") {

    override fun onHandleIntent(intent: Intent?) {
        Log.d(TAG, "downloading service called")
        val path = intent?.getStringExtra("filepath")!!
        val url = intent.getStringExtra("url")!!
        // downloadToPath returns normally even when the target is refused or the download fails,
        // so the receiver is signalled either way.
        downloadToPath(path, url)
        // A caller that waits for the download hears that it is over.
        intent.getParcelableExtra<ResultReceiver>("receiver")?.send(0, null)
    }

    private fun downloadToPath(path: String, url: String){
        val downloadedFile = File(path)
        if (!isInsideFilesDir(downloadedFile)) {
            Log.d(TAG, "download target is outside the files directory")
            return
        }
        download(url, downloadedFile)
    }

    private fun isInsideFilesDir(file: File): Boolean {
        return try {
            val basePath = filesDir.canonicalPath
            // Canonical paths resolve .. and symbolic links, and the trailing separator keeps a
            // sibling such as files2, or the files directory itself, from counting as inside.
            file.canonicalPath.startsWith(basePath + File.separator)
        } catch (e: java.io.IOException) {
            false
        }
    }

    private fun download(url: String, file: File){
        try {
            Log.d(TAG, "downloading $url")
            val u = URL(url)
            val urlConnection = u.openConnection()
            val contentLength = urlConnection.contentLength
            val objectInputStream = DataInputStream(u.openStream())

            // A known length sizes the buffer for readFully, while a length of -1 (unknown) makes
            // readBytes read to end of stream.
            val buffer = if (contentLength >= 0) ByteArray(contentLength) else objectInputStream.readBytes()
            if (contentLength >= 0) objectInputStream.readFully(buffer)
            objectInputStream.close()

            // FileOutputStream creates the file or truncates an existing one.
            val objectOutputStream = DataOutputStream(FileOutputStream(file))
            objectOutputStream.write(buffer)
            objectOutputStream.flush()
            objectOutputStream.close()
        } catch (e: java.io.FileNotFoundException) {
            Log.d(TAG, e.message!!)
        } catch (e: java.io.IOException) {
            Log.d(TAG, e.message ?: e.toString())
        } catch (e: java.lang.Exception) {
            Log.d(TAG, e.message!!)
        }
    }
}
