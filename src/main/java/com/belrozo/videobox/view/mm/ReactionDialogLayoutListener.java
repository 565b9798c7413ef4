/*
 * Runs once after the reaction dialog's first layout to place the copied message and the emoji row
 * near the tapped message. It measures the message container and the sample row and raises the
 * panel height to at least 270dp. When the area below the tapped view is too short, it shifts
 * everything up and tells the host listener by how much. The resulting offset becomes the message
 * container's top margin and is passed to the sample view, and the window is pinned to the top at
 * full width.
 */
package com.belrozo.videobox.view.mm;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import us.zoom.androidlib.util.UIUtil;

class ReactionDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ReactionEmojiDialog dialog;

    ReactionDialogLayoutListener(ReactionEmojiDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Unregistering first makes this run only once; below API 16 the older method name is the
        // one available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.dialog.emojiPanelLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.dialog.emojiPanelLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        int clickViewTop = this.dialog.host.getClickViewTop();
        int clickViewBottom = this.dialog.host.getClickViewBottom();
        int messageContainerHeight = this.dialog.messageContainer.getMeasuredHeight();
        int emojiPanelHeight = this.dialog.sampleView.getMeasuredHeight();
        int emojiPanelRestrictedHeight = UIUtil.dip2px(this.dialog.context, 270.0f);
        // For example, a measured 200px row with a 270dp floor of 540px becomes 540, so
        // panelFullHeight is true; a 700px row stays 700 and the flag is false.
        if (emojiPanelRestrictedHeight >= emojiPanelHeight) {
            emojiPanelHeight = emojiPanelRestrictedHeight;
        }
        ReactionEmojiDialog reactionEmojiDialog = this.dialog;
        reactionEmojiDialog.panelFullHeight = emojiPanelHeight == emojiPanelRestrictedHeight;
        int displayHeight = UIUtil.getDisplayHeight(reactionEmojiDialog.context);
        int actionBarHeight = UIUtil.getStatusBarHeight(this.dialog.context);
        boolean isSoftKeyboardOpen = true;
        int totalHeight = messageContainerHeight + emojiPanelHeight;
        // The room left below the tapped view's top; for example, a 2000px display with top 1200
        // leaves 800.
        if (clickViewTop > 0) {
            displayHeight -= clickViewTop;
        }
        LinearLayout.LayoutParams messageLP = (LinearLayout.LayoutParams) this.dialog.messageContainer.getLayoutParams();
        if (displayHeight > totalHeight) {
            // When there is enough room, the message stays at its tapped position, less the status
            // bar height.
            this.dialog.windowOffset = clickViewTop - actionBarHeight;
        } else {
            if (clickViewBottom < totalHeight + clickViewTop) {
                isSoftKeyboardOpen = false;
            }
            // For example, total 1000, room 800, top 1200 and a 60px status bar give an offset of
            // 1200 - 200 - 60 = 940, and the listener is told 200; with clickViewBottom 1350 below
            // 2200, isSoftKeyboardOpen is reported false.
            this.dialog.windowOffset = (clickViewTop - (totalHeight - displayHeight)) - actionBarHeight;
            if (this.dialog.host.getListener() != null) {
                this.dialog.host.getListener().onLayoutChanged(isSoftKeyboardOpen, totalHeight - displayHeight);
            }
        }
        this.dialog.sampleView.setWindowOffset(this.dialog.windowOffset);
        messageLP.topMargin = this.dialog.windowOffset;
        this.dialog.messageContainer.setLayoutParams(messageLP);
        Window window = this.dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // 48 is Gravity.TOP, and -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the top
            // margin counts from the top of the screen.
            layoutParams.gravity = 48;
            layoutParams.width = -1;
            layoutParams.height = -2;
            window.setAttributes(layoutParams);
        }
    }
}
