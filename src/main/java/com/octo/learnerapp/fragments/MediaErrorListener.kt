/*
 * On a playback error, marks the chat fragment paused, releases its player and retries playback
 * 500 ms later.
 */
package com.octo.learnerapp.fragments

import android.media.MediaPlayer

class MediaErrorListener(val owner: ChatFragment.ChatAdapter.PlaceholderHolder, val audioUrl: String) : MediaPlayer.OnErrorListener {

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        val parentChatFragment = owner.adapter.fragment
        parentChatFragment.isPaused = true
        parentChatFragment.mediaPlayer!!.release()
        parentChatFragment.handler.postDelayed(RetryPlayRunnable(this), 500)
        // Returning true marks the error as handled, so the player's completion listener isn't
        // called.
        return true
    }
}
