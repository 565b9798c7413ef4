/*
 * Releases the fragment's media player if text-linked audio playback fails.
 */
package com.octo.learnerapp.practice

import android.media.MediaPlayer

internal class SoundErrorListener(private val holder: PracticeFragment.PracticeAdapter.TextAudioHolder) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        PracticeFragment.getMediaPlayer(holder.adapter.fragment)!!.release()
        // Returning true marks the error as handled, so MediaPlayer does not call the completion
        // listener afterward.
        return true
    }
}
