/*
 * Stand-in for the meeting SDK's reaction dialog settings: the listener, the message the
 * reaction is for, and where the pressed message lies on screen (0 when not known, as here).
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;

public class ReactionDialogParams {
    private final Context context;
    private int choiceMode;
    private int emojiCategoryType;
    private int emojiId;
    private ReactionEmojiDialog.ReactionEmojiDialogListener listener;
    private Object data;
    private ReactionEmojiDialog dialog;
    private int clickViewTop;
    private int clickViewBottom;

    public ReactionDialogParams(Context context) {
        this.context = context;
    }

    public void setup(int choiceMode, int emojiCategoryType, int emojiId, ReactionEmojiDialog.ReactionEmojiDialogListener listener) {
        this.choiceMode = choiceMode;
        this.emojiCategoryType = emojiCategoryType;
        this.emojiId = emojiId;
        this.listener = listener;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void setDialog(ReactionEmojiDialog dialog) {
        this.dialog = dialog;
    }

    public Context getContext() {
        return context;
    }

    public ReactionEmojiDialog.ReactionEmojiDialogListener getListener() {
        return listener;
    }

    /**
     * A full-screen see-through window, so a tap beside the message reaches the wrapper.
     */
    public int getTheme() {
        return android.R.style.Theme_Translucent_NoTitleBar;
    }

    public boolean isCancelable() {
        return true;
    }

    public int getClickViewTop() {
        return clickViewTop;
    }

    public int getClickViewBottom() {
        return clickViewBottom;
    }
}
