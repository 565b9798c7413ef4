/*
 * On a playback error, pauses the chat fragment and releases its player, then 500 ms later
 * completes the sub-flow for the given container, but only if mediaPot is true.
 */
package com.octo.learnerapp.fragments

import android.media.MediaPlayer
import android.widget.LinearLayout
import com.galnevo.fillprogresslayout.FillProgressLayout
import com.octo.learnerapp.model.SubFlow

class AudioErrorListener2(
    @JvmField val parent: ChatFragment.ChatAdapter,
    @JvmField val progressLayout: FillProgressLayout,
    @JvmField val container: LinearLayout,
    @JvmField val audioUrl: String,
    @JvmField val subFlow: SubFlow
) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        parent.chatFragment.setPaused(true)
        parent.chatFragment.mediaPlayer!!.release()
        parent.chatFragment.handler.postDelayed({
            if (parent.chatFragment.mediaPot == true) {
                parent.chatFragment.subFlowComplete(container, subFlow)
            }
        }, 500)
        // Returning true marks the error handled, so MediaPlayer does not also call its completion
        // listener.
        return true
    }
}
