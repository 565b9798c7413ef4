/*
 * On a player error, resets the chat adapter's playback the first time only, guarded by the
 * BooleanRef flag. It returns true on every call, so each error counts as handled.
 */
package com.octo.learnerapp.fragments

import android.media.MediaPlayer
import kotlin.jvm.internal.Ref

internal class ErrorOnceListener(
    private val owner: ChatFragment.ChatAdapter,
    private val called: Ref.BooleanRef,
) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        if (!called.element) {
            called.element = true
            ChatFragment.ChatAdapter.resetPlayback(owner)
        }
        return true
    }
}
