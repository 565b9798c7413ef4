package com.belrozo.videobox.view.mm;

import android.view.View;
import android.view.ViewStub;

import app.resources.drawable.IdResources;

import com.belrozo.videobox.view.mm.sticker.CommonEmojiPanelView;

/**
 * Captures the emoji panel once its ViewStub is inflated.
 */
class EmojiPanelInflateListener implements ViewStub.OnInflateListener {
    final ReactionEmojiDialog dialog;

    EmojiPanelInflateListener(ReactionEmojiDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public void onInflate(ViewStub stub, View inflated) {
        this.dialog.emojiPanel = (CommonEmojiPanelView) inflated.findViewById(IdResources.reaction_emoji_panel_view);
        // When the panel was not forced to the 270dp minimum, the blank view is shown.
        if (!this.dialog.panelFullHeight) {
            this.dialog.blankView.setVisibility(View.VISIBLE);
        }
    }
}
