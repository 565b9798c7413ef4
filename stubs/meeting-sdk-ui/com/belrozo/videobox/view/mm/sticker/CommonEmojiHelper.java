/*
 * Stand-in for the meeting SDK's emoji pack service. The pack can't be fetched here: a download
 * that is asked for is only noted.
 */
package com.belrozo.videobox.view.mm.sticker;

public final class CommonEmojiHelper {
    private static final CommonEmojiHelper INSTANCE = new CommonEmojiHelper();

    private boolean downloadRequested;

    private CommonEmojiHelper() {
    }

    public static CommonEmojiHelper getInstance() {
        return INSTANCE;
    }

    public void startDownload() {
        downloadRequested = true;
    }
}
