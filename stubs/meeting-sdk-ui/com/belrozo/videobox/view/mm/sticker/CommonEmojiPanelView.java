/*
 * Stand-in for the meeting SDK's full emoji panel, which shows the emoji pack. The pack can't be
 * had here, so the panel is empty; it keeps the listener that its emoji would report to.
 */
package com.belrozo.videobox.view.mm.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belrozo.videobox.util.EmojiHelper;

public class CommonEmojiPanelView extends LinearLayout {
    public interface OnCommonEmojiClickListener {
        void onCommonEmojiClick(CommonEmoji emoji);

        void onEmojiIndexClick(EmojiHelper.EmojiIndex emojiIndex);
    }

    private OnCommonEmojiClickListener listener;

    public CommonEmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCommonEmojiClickListener(OnCommonEmojiClickListener listener) {
        this.listener = listener;
    }
}
