/*
 * On completion, marks the chat fragment paused and releases its media player. Nothing else
 * happens, so that player must not be used again.
 */
package com.octo.learnerapp.fragments

import android.media.MediaPlayer

internal class CompletionReleaseListener(private val owner: ChatFragment.ChatAdapter) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        ChatFragment.setPaused(owner.fragment, true)
        ChatFragment.getMediaPlayer(owner.fragment)!!.release()
    }
}
