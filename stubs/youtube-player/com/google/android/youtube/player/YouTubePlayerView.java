// Stand-in for the YouTube Android Player API (not served, and it streams from YouTube): a view
// that shows the loaded video's id and "plays" it by letting its position run with the clock. No
// network is used.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final TextView title;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Answers on the main thread once the caller's onCreate is over, as the real player does. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The developer key is ignored, and set-up always succeeds with wasRestored false, unlike
        // the real view, which can report failures.
        post(() -> listener.onInitializationSuccess(this, new Player(), false));
    }

    private class Player implements YouTubePlayer {
        private int startMillis;
        private long playingSince = -1;

        @Override
        public void loadVideo(String videoId) {
            loadVideo(videoId, 0);
        }

        @Override
        public void loadVideo(String videoId, int startMillis) {
            title.setText("\u25B6 " + videoId);
            this.startMillis = startMillis;
            playingSince = SystemClock.uptimeMillis();
        }

        /**
         * The style is ignored here, whereas the real player changes its controls to match it.
         */
        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void release() {
            startMillis = getCurrentTimeMillis();
            playingSince = -1;
        }

        @Override
        public boolean isPlaying() {
            return playingSince >= 0;
        }

        @Override
        public int getCurrentTimeMillis() {
            return isPlaying() ? startMillis + (int) (SystemClock.uptimeMillis() - playingSince) : startMillis;
        }
    }
}
