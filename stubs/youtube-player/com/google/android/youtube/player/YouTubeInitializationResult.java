// Stand-in for the YouTube Android Player API (not served): the answer of a player's set-up. The
// stand-in's set-up always succeeds.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    /**
     * This is the only value here, while the real enum also names failures such as
     * SERVICE_MISSING.
     */
    SUCCESS
}
