/*
 * Stand-in for the meeting SDK's emoji of the emoji pack: its text.
 */
package com.belrozo.videobox.view.mm.sticker;

public class CommonEmoji {
    private final CharSequence emojiText;

    public CommonEmoji(CharSequence emojiText) {
        this.emojiText = emojiText;
    }

    public CharSequence getEmojiText() {
        return emojiText;
    }
}
