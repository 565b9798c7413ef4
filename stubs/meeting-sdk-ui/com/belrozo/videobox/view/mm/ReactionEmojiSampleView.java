/*
 * Stand-in for the meeting SDK's quick reactions row: a few common emoji, then "+" for the full
 * panel.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ReactionEmojiSampleView extends LinearLayout {
    public interface OnReactionEmojiSampleListener {
        void onReactionEmojiSampleClick(View view, int emojiCategoryType, CharSequence emoji, Object data);

        void onMoreEmojiClick(ChatMessageItem message);
    }

    private static final String[] SAMPLES = {"\uD83D\uDC4D", "\u2764\uFE0F", "\uD83D\uDE02", "\uD83D\uDE2E"};

    private OnReactionEmojiSampleListener listener;
    private Object data;
    private int windowOffset;

    public ReactionEmojiSampleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void bindData(final Object data) {
        this.data = data;
        removeAllViews();
        for (final String sample : SAMPLES) {
            addSample(sample, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onReactionEmojiSampleClick(view, 0, sample, data);
                    }
                }
            });
        }
        addSample("+", new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMoreEmojiClick(data instanceof ChatMessageItem ? (ChatMessageItem) data : null);
                }
            }
        });
    }

    private void addSample(String text, OnClickListener onClick) {
        TextView sample = new TextView(getContext());
        sample.setText(text);
        sample.setTextSize(24);
        sample.setPadding(16, 8, 16, 8);
        sample.setOnClickListener(onClick);
        addView(sample);
    }

    public void setOnReactionEmojiSampleListener(OnReactionEmojiSampleListener listener) {
        this.listener = listener;
    }

    /**
     * How far down the window the message copy above this row was moved.
     */
    public void setWindowOffset(int windowOffset) {
        this.windowOffset = windowOffset;
    }
}
