/*
 * Releases the fragment's media player when text-linked audio finishes, and logs a debug line.
 */
package com.octo.learnerapp.practice

import android.media.MediaPlayer
import android.util.Log

internal class SoundCompletionListener(private val holder: PracticeFragment.PracticeAdapter.TextAudioHolder)
    : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        PracticeFragment.getMediaPlayer(holder.adapter.fragment)!!.release()
        Log.d("playSound","playSound")
    }
}
