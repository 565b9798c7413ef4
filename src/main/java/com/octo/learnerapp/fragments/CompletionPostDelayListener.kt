/*
 * When playback finishes, pauses the chat fragment and releases its player, then appends the given
 * text as a chat bubble. It then schedules SubFlowProgressTask on the fragment's handler.
 */
package com.octo.learnerapp.fragments

import android.media.MediaPlayer
import android.widget.LinearLayout
import com.galnevo.fillprogresslayout.FillProgressLayout
import com.octo.learnerapp.model.SubFlow

internal class CompletionPostDelayListener(
    @JvmField val owner: ChatFragment.ChatAdapter,
    @JvmField val text: String,
    @JvmField val layout: FillProgressLayout,
    @JvmField val container: LinearLayout,
    @JvmField val subFlow: SubFlow,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        ChatFragment.setPaused(owner.fragment, true)
        ChatFragment.getMediaPlayer(owner.fragment)!!.release()
        ChatFragment.appendBubble(owner.fragment, text)
        // The task receives this listener, whose public fields carry the layout, container and
        // sub-flow. The task runs 500 ms after the bubble is appended.
        ChatFragment.getHandler(owner.fragment).postDelayed(SubFlowProgressTask(this), 500)
    }
}
