/*
 * When the player fails, sets the chat fragment's paused flag and releases its player. The true
 * result tells MediaPlayer the error was handled, which keeps the completion listener from firing.
 */
package com.octo.learnerapp.fragments

import android.media.MediaPlayer

internal class ChatErrorResetListener(private val owner: ChatFragment.ChatAdapter) :
    MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        ChatFragment.setPaused(owner.fragment, true)
        ChatFragment.getMediaPlayer(owner.fragment)!!.release()
        return true
    }
}
