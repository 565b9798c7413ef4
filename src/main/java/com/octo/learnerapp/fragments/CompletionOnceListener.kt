/*
 * Resets the chat adapter's playback on the first completion only. The BooleanRef flag stays set
 * afterwards, so any later call through a listener holding the same ref does nothing.
 */
package com.octo.learnerapp.fragments

import android.media.MediaPlayer
import kotlin.jvm.internal.Ref

internal class CompletionOnceListener(
    private val owner: ChatFragment.ChatAdapter,
    private val called: Ref.BooleanRef,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        if (!called.element) {
            called.element = true
            ChatFragment.ChatAdapter.resetPlayback(owner)
        }
    }
}
