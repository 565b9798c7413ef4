// Stand-in for the YouTube Android Player API (com.google.android.youtube.player, a jar download
// that no registry serves, and it needs the YouTube app): the base activity of a player screen.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Empty here, unlike the real base activity, which runs its player views' lifecycle.
 */
public class YouTubeBaseActivity extends Activity {
}
