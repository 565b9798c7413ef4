/*
 * Plays a YouTube video ahead of slot booking, then hands the user on to SlotActivity. onCreate
 * picks the analytics start from the stored paid flag and state, keeps the intent's link and trial
 * flag, and starts the player view with this activity as its listener. The player object only
 * arrives later, in onInitializationSuccess. The button and onDestroy both release that player.
 */
package com.octo.learnerapp.slot_booking

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.octo.learnerapp.R
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper

/**
 * The video to watch before booking the first teacher class: it plays the "link" video, with the
 * picture below it when is_show_image, and its button opens SlotActivity with the extras that came
 * with it.
 */
class SlotBookingYtPlayer : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {
    /**
     * Stays null until onInitializationSuccess, and for good if initialisation fails, so every use
     * goes through ?..
     */
    private var player: YouTubePlayer? = null
    private var videoLink: String? = null
    private var isTrial = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_slot_booking_yt_player)
        // Paper has to be initialised before the two reads below.
        Paper.init(applicationContext)
        val isPaid = Paper.book().read("isPaid", false) as Boolean
        val state: State = Paper.book().read("user_state", InitState.state)
        // Only a paid user whose stored state is not a trial keeps the current user; anyone else
        // has the user id read again from the stored state by initAnalyticsAndState.
        if (isPaid && !state.isTrial) {
            LearnerAnalytics.initAnalytics(this)
        } else {
            LearnerAnalytics.initAnalyticsAndState(this)
        }
        videoLink = intent.getStringExtra("link")
        isTrial = intent.getBooleanExtra("is_trial", false)
        findViewById<View>(R.id.ivImageYt).visibility =
            if (intent.getBooleanExtra("is_show_image", false)) View.VISIBLE else View.GONE
        findViewById<YouTubePlayerView>(R.id.youTubePlayerView).initialize("YOUR_YOUTUBE_API_KEY", this)
        findViewById<View>(R.id.tvSubmit).setOnClickListener { openSlotBooking() }
    }

    private fun openSlotBooking() {
        LearnerAnalytics.trackEventWithKeyValue("click_book_slot_video", "is_trial", isTrial.toString())
        player?.release()
        // putExtras(intent) copies every extra this screen received, so SlotActivity gets link,
        // is_trial and the rest as they came.
        startActivity(Intent(this, SlotActivity::class.java).putExtras(intent))
        // finish takes this screen off the back stack, so going back from SlotActivity does not
        // return to the video.
        finish()
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        youTubePlayer: YouTubePlayer?,
        wasRestored: Boolean
    ) {
        player = youTubePlayer
        // A restored player keeps its earlier video and style, so both are set only on a fresh
        // start.
        if (!wasRestored) {
            player?.loadVideo(videoLink)
            player?.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL)
        }
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {
        // A failure is only logged; player stays null and the button still leads to booking.
        LearnerAnalytics.trackEventWithMapNoMixpanel(LearnerAnalytics.ytPlayerNotInitialized, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }
}
