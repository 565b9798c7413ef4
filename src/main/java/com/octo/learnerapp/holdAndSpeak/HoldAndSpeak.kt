/*
 * Records the mic while the button is held and plays the take back once the button is let go. The
 * touch listener calls hold on press and, on lift, posts ReleaseSpeakTask 300 ms later; a new
 * press inside that window ends the pending take at once. recorder is non-null from a successful
 * hold until release, and onDestroy frees both it and player. The companion's releaseSpeak exposes
 * the private release to code outside the class.
 */
package com.octo.learnerapp.holdAndSpeak

import android.Manifest
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.utility.recordMic
import io.paperdb.Paper
import java.io.File

/**
 * The mic tried once, before the lesson's first spoken answer: the learner holds the button and
 * speaks, lets go, and hears it back. The lesson then knows the learner can use the mic
 * (Paper hold_and_speak_done).
 */
class HoldAndSpeak : AppCompatActivity() {
    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    /**
     * Every hold passes this same file to recordMic, and playback reads it back.
     */
    private lateinit var recording: File

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hold_and_speak)
        Paper.init(applicationContext)
        recording = File(cacheDir, "hold_and_speak.m4a")
        findViewById<View>(ViewIds.micButton).setOnTouchListener(SpeakCallback(this))
        findViewById<View>(ViewIds.continueButton).setOnClickListener { finish() }
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 8)
    }

    override fun onDestroy() {
        // Frees whatever is still held, including a take the learner never let go of.
        recorder?.release()
        player?.release()
        super.onDestroy()
    }

    private fun hold() {
        try {
            recorder = recordMic(recording)
            findViewById<TextView>(ViewIds.tvText).setText(R.string.hold_and_speak_listening)
        } catch (e: Exception) {
            recorder = null
            findViewById<TextView>(ViewIds.tvText).setText(R.string.hold_and_speak_no_mic)
        }
    }

    private fun release() {
        // No active recording, as after a failed hold or a second release: nothing is stopped,
        // saved or played.
        val active = recorder ?: return
        try {
            // MediaRecorder.stop throws when no audio was captured, as after a very quick tap; the
            // recorder is still released and the try still counts.
            active.stop()
        } catch (e: Exception) {
        }
        active.release()
        recorder = null
        // Written on every completed release; only true is ever written here.
        Paper.book().write("hold_and_speak_done", true)
        findViewById<TextView>(ViewIds.tvText).setText(R.string.hold_and_speak_done)
        findViewById<View>(ViewIds.continueButton).visibility = View.VISIBLE
        try {
            // prepareAsync keeps preparation off the main thread, and the prepared listener starts
            // the playback.
            player = MediaPlayer().apply {
                setDataSource(recording.path)
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
        } catch (e: Exception) {
        }
    }

    /** The mic button: held, it records; let go, the end of the words is kept a moment longer (ReleaseSpeakTask). */
    class SpeakCallback(@JvmField val activity: HoldAndSpeak) : View.OnTouchListener {
        /**
         * The release task posted on the last lift, kept so that a quick new press can cancel it.
         */
        private var pending: Runnable? = null

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A press within 300 ms of the last lift cancels the delayed release and runs
                    // it now, so the old take is closed before a new one starts.
                    pending?.let {
                        view.removeCallbacks(it)
                        activity.release()
                    }
                    pending = null
                    activity.hold()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // ACTION_CANCEL takes the same path, so an interrupted gesture still ends the
                    // recording.
                    pending = ReleaseSpeakTask(this).also { view.postDelayed(it, 300) }
                }
            }
            // Consuming DOWN is what keeps the later UP event coming to this listener.
            return true
        }
    }

    companion object {
        @JvmStatic
        fun releaseSpeak(activity: HoldAndSpeak) = activity.release()
    }
}
