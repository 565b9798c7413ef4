/*
 * On a player error, marks the chat fragment paused and releases its media player. Returning true
 * reports the error as handled, so the player does not follow with a completion callback.
 */
package com.octo.learnerapp.fragments

import android.media.MediaPlayer

internal class ChatErrorReleaseListener(private val owner: ChatFragment.ChatAdapter) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        ChatFragment.setPaused(owner.fragment, true)
        ChatFragment.getMediaPlayer(owner.fragment)!!.release()
        return true
    }
}
