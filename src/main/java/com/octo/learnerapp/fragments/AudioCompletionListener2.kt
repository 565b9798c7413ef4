/*
 * When playback finishes, marks the chat fragment paused, releases its player and reports the URL
 * as played, then after 500 ms runs ResetAndPlayRunnable to restore the placeholder row.
 */
package com.octo.learnerapp.fragments

import android.media.MediaPlayer

class AudioCompletionListener2(
    val progressHolder: ChatFragment.ChatAdapter.PlaceholderHolder,
    val audioUrl: String
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        progressHolder.chatAdapter.chatFragment.setPaused(true)
        progressHolder.chatAdapter.chatFragment.mediaPlayer!!.release()
        progressHolder.chatAdapter.chatFragment.onAudioPlayed(audioUrl)
        progressHolder.chatAdapter.chatFragment.handler.postDelayed(ResetAndPlayRunnable(this), 500)
    }
}
