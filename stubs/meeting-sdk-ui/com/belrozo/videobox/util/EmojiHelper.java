/*
 * Stand-in for the meeting SDK's emoji helper: only its index type is named.
 */
package com.belrozo.videobox.util;

public final class EmojiHelper {
    private EmojiHelper() {
    }

    /**
     * A position in the emoji pack.
     */
    public static class EmojiIndex {
    }
}
