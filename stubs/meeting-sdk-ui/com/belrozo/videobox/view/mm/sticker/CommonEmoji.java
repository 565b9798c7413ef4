package com.belrozo.videobox.view.mm.sticker;

/**
 * Stand-in for the meeting SDK's emoji of the emoji pack: its text.
 */
public class CommonEmoji {
    private final CharSequence emojiText;

    public CommonEmoji(CharSequence emojiText) {
        this.emojiText = emojiText;
    }

    public CharSequence getEmojiText() {
        return emojiText;
    }
}
