/*
 * Restores a placeholder row after playback ends: it empties and hides the progress fill, shows
 * the animation layout and tells the chat fragment that the URL was reset.
 */
package com.octo.learnerapp.fragments

import android.widget.LinearLayout

class ResetAndPlayRunnable(private val task: AudioCompletionListener2) : Runnable {
    override fun run() {
        try {
            task.progressHolder.progressLayout.progress = 0
            task.progressHolder.animLayout.visibility = LinearLayout.VISIBLE
            task.progressHolder.progressLayout.visibility = LinearLayout.GONE
            task.progressHolder.chatAdapter.chatFragment.onAudioReset(task.audioUrl)
        }catch (e:Exception){
        }
    }
}
