// Stand-in for the YouTube Android Player API (not served): the player with the members the app
// calls. YouTubePlayerView holds the one implementation.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void loadVideo(String videoId);

    void loadVideo(String videoId, int startMillis);

    void setPlayerStyle(PlayerStyle style);

    void release();

    boolean isPlaying();

    int getCurrentTimeMillis();

    enum PlayerStyle {
        /**
         * The real enum also has CHROMELESS, which this stub leaves out.
         */
        DEFAULT, MINIMAL
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
