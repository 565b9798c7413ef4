/*
 * Plays one YouTube video, taking the link from the launching intent and reporting the start, an
 * initialization failure and the exit to analytics. onCreate reads the paid flag and user state
 * from Paper storage to choose how analytics is set up, then starts player initialization. The
 * player arrives in onInitializationSuccess, which loads the link. onStop saves the link and
 * playback position to Paper, and onResume loads them back into the player if one exists. The
 * backPressed flag keeps onStop from also logging a "kill" exit after a back exit.
 */
package com.octo.learnerapp

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper

class YtPlayerActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {
    private var player: YouTubePlayer? = null
    private var videoLink: String? = null
    /**
     * Set only in onBackPressed and read by onStop to tell a back exit from any other stop.
     */
    private var backPressed = false

    override fun onBackPressed() {
        // The result goes to the caller when the activity finishes, so it is set before that.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
        try {
            backPressed = true
            LearnerAnalytics.trackAppClassExitNoMixpanel(
                LearnerAnalytics.stopVideo, "", "", "", "BackPressed", 0
            )
            finish()
        } catch (ex: Exception) {
        }
    }

    /**
     * Exceptions are swallowed so that a visibility change running after the delay cannot crash
     * the app.
     */
    private class ShowViewRunnable internal constructor(private val view: ImageView) : Runnable {
        override fun run() {
            try {
                view.visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yt_player)
        Paper.init(applicationContext)
        val isPaid = Paper.book().read("isPaid", false) as Boolean

        val state: State = Paper.book().read("user_state", InitState.state)
        // Only a paid user who is not in trial gets plain analytics init; everyone else also gets
        // the state initialized.
        if (isPaid && !state.isTrial) {
            Log.d("isPaid", "true")
            LearnerAnalytics.initAnalytics(this)
        } else {
            Log.d("isPaid", "false")
            LearnerAnalytics.initAnalyticsAndState(this)
        }
        val youtubeView = findViewById<YouTubePlayerView>(ViewIds.youTubePlayerView)
        // The player is handed over later through this activity's listener callbacks, so player
        // stays null until onInitializationSuccess runs.
        youtubeView.initialize("YOUR_YOUTUBE_API_KEY", this)
        videoLink = intent.getStringExtra("link")
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener { stopPlayerAndExit() }

        showViewDelayed(ivClose)
    }

    // The close button only becomes visible after a delay
    private fun showViewDelayed(v: ImageView) {
        // The Handler is built on the current thread's looper, so the button appears 7000 ms, that
        // is 7 seconds, after onCreate.
        Handler().postDelayed(ShowViewRunnable(v), 7000)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            player?.release();
        } catch (e: Exception) {
        }
    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider?,
        result: YouTubeInitializationResult?
    ) {
        LearnerAnalytics
            .trackEventWithMapNoMixpanel(LearnerAnalytics.ytPlayerNotInitialized, null)
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        youTubePlayer: YouTubePlayer?,
        wasRestored: Boolean
    ) {
        player = youTubePlayer
        // The video is loaded and the start event is tracked only when the player was not
        // restored.
        if (!wasRestored) {
            player?.loadVideo(videoLink)
            player?.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL)
            try {
                LearnerAnalytics.trackEventWithMapNoMixpanel(
                    LearnerAnalytics.trialVideoClassStart, null
                )
            } catch (e: Exception) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Before initialization has succeeded there is no player, so nothing is reloaded.
            if (player == null) return
            // Resume the saved video at the saved position
            Paper.init(applicationContext)
            videoLink = Paper.book().read("link", "")
            val currentTimeMillis = Paper.book().read("currentTimeMillis", 0)
            // When no link has been saved, the read returns "" and nothing is loaded.
            if (videoLink == "")
                return
            player!!.loadVideo(videoLink, currentTimeMillis)
        } catch (ignored: Exception) {
            // Any failure while reloading closes the activity.
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            Paper.book().write("link", videoLink)
            // If the player is still null, this throws, and the catch then skips the exit event
            // too.
            Paper.book().write("currentTimeMillis", player!!.currentTimeMillis)
            // A back exit was already tracked as "BackPressed", so only other stops are logged as
            // "kill".
            if (!backPressed) {
                LearnerAnalytics.trackAppClassExitNoMixpanel(
                    LearnerAnalytics.stopVideo, "", "", "", "kill", 0
                )
            }
        } catch (ignored: Exception) {
        }
    }

    private fun stopPlayerAndExit() {
        try {
            if (player == null) return
            // After the release, onBackPressed finishes the activity, and onDestroy calls release
            // again inside its own try.
            if (player!!.isPlaying) {
                player!!.release()
            }
            onBackPressed();
        } catch (ignored: Exception) {
        }
    }
}
