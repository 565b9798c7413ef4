/*
 * Does the same reset after a MediaErrorListener fires: progress is zeroed and hidden, the
 * animation layout is shown and onAudioReset is called for the URL, with failures swallowed.
 */
package com.octo.learnerapp.fragments

import android.widget.LinearLayout

class RetryPlayRunnable(private val task: MediaErrorListener) : Runnable {
    override fun run() {
        try {
            task.owner.progressLayout.progress = 0
            task.owner.animLayout.visibility = LinearLayout.VISIBLE
            task.owner.progressLayout.visibility = LinearLayout.GONE
            task.owner.chatAdapter.chatFragment.onAudioReset(task.audioUrl)
        }catch (e:Exception){
        }
    }
}
