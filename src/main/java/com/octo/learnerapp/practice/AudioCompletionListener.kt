/*
 * Releases the fragment's media player once an audio clip finishes playing in the practice list.
 */
package com.octo.learnerapp.practice

import android.media.MediaPlayer

internal class AudioCompletionListener(
    private val holder: PracticeFragment.PracticeAdapter.AudioHolder
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        PracticeFragment.getMediaPlayer(holder.adapter.fragment)!!.release()
    }
}
