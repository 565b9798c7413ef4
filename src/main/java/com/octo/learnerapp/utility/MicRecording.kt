/*
 * Builds a MediaRecorder and starts it at once; the returned recorder is already recording, so the
 * caller stops and releases it.
 */
package com.octo.learnerapp.utility

import android.media.MediaRecorder
import java.io.File

/** Starts recording the mic into file: AAC in MPEG-4, the form the server's speech recognition reads. */
fun recordMic(file: File): MediaRecorder = MediaRecorder().apply {
    // MediaRecorder needs the source, then the format, then the encoder, all before prepare(), and
    // prepare() before start().
    setAudioSource(MediaRecorder.AudioSource.MIC)
    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
    setOutputFile(file.path)
    prepare()
    start()
}
