/*
 * Shows a copy of the tapped chat message with a row of reaction samples and, on request, a full
 * emoji panel that slides in from the bottom. A Builder fills a ReactionDialogParams host with the
 * mode, listener and data, then creates the dialog and links it back to the host. onCreate lays
 * out the views and registers a one-shot layout listener that positions them. Emoji picks from
 * either the sample row or the panel go to the host listener's onEmojiSelected together with the
 * host's data, and on detach the listener is told the offset is back to 0.
 */
package com.belrozo.videobox.view.mm;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import app.resources.drawable.AnimResources;
import app.resources.drawable.IdResources;
import app.resources.drawable.LayoutResources;

import com.belrozo.videobox.util.EmojiHelper;
import com.belrozo.videobox.view.mm.sticker.CommonEmoji;
import com.belrozo.videobox.view.mm.sticker.CommonEmojiPanelView;

public class ReactionEmojiDialog extends Dialog implements DialogInterface, View.OnClickListener, ReactionEmojiSampleView.OnReactionEmojiSampleListener, CommonEmojiPanelView.OnCommonEmojiClickListener {
    /**
     * Shared with the layout and inflate listeners, which read its click-view bounds and its
     * listener.
     */
    ReactionDialogParams host;
    private View wrapperView;
    ReactionEmojiSampleView sampleView;
    FrameLayout messageContainer;
    /**
     * Null until the panel stub is inflated; it is assigned by EmojiPanelInflateListener.
     */
    CommonEmojiPanelView emojiPanel;
    View emojiPanelLayout;
    View blankView;
    protected Context context;
    /**
     * Top margin computed by ReactionDialogLayoutListener for the message container and the sample
     * row.
     */
    int windowOffset = 0;
    /**
     * Set by the layout listener when the panel height equals the 270dp floor; the inflate
     * listener reads it to decide whether to show the blank view.
     */
    boolean panelFullHeight = false;

    public static class Builder {
        private ReactionDialogParams host;

        public Builder(Context context) {
            this.host = new ReactionDialogParams(context);
        }

        public Builder setListener(int choiceMode, int emojiCategoryType, int emojiId, ReactionEmojiDialogListener listener) {
            this.host.setup(choiceMode, emojiCategoryType, emojiId, listener);
            return this;
        }

        public Builder setData(Object data) {
            this.host.setData(data);
            return this;
        }

        public ReactionEmojiDialog create() {
            ReactionEmojiDialog reactionEmojiDialog = new ReactionEmojiDialog(this.host, this.host.getTheme());
            this.host.setDialog(reactionEmojiDialog);
            // Cancelable is applied here and again in onCreate from the same host value.
            reactionEmojiDialog.setCancelable(this.host.isCancelable());
            return reactionEmojiDialog;
        }
    }

    public ReactionEmojiDialog(ReactionDialogParams host, int theme) {
        super(host.getContext(), theme);
        this.host = host;
        this.context = host.getContext();
    }

    @Override // android.app.Dialog
    public void onDetachedFromWindow() {
        if (this.host != null && this.host.getListener() != null) {
            // Undoes any shift the listener applied for this dialog by reporting the keyboard flag
            // as false and the offset as 0.
            this.host.getListener().onLayoutChanged(false, 0);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onReactionEmojiSampleClick(View view, int emojiCategoryType, CharSequence sampleText, Object data) {
        if (!(this.host == null || this.host.getListener() == null)) {
            // The data argument is not used; the host's data is sent instead, with a null view and
            // position 0.
            this.host.getListener().onEmojiSelected(null, 0, sampleText, this.host.getData());
        }
    }

    @Override
    public void onEmojiIndexClick(EmojiHelper.EmojiIndex emojiIndex) {
    }

    @Override
    public void onCommonEmojiClick(CommonEmoji item) {
        // Clicks that arrive before the panel exists are dropped.
        if (item != null && this.emojiPanel != null && this.host != null && this.host.getListener() != null) {
            this.host.getListener().onEmojiSelected(null, 0, item.getEmojiText(), this.host.getData());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // 1 is Window.FEATURE_NO_TITLE; requestFeature has to run before setContentView.
            getWindow().requestFeature(1);
        }
        super.setCancelable(this.host.isCancelable());
        setContentView(LayoutResources.zm_reaction_emoji_dialog);
        this.wrapperView = findViewById(IdResources.floating_view_wrapper);
        this.wrapperView.setOnClickListener(this);
        this.emojiPanelLayout = findViewById(IdResources.emoji_panel_layout);
        this.blankView = findViewById(IdResources.blank);
        this.messageContainer = (FrameLayout) findViewById(IdResources.message_view);
        this.messageContainer.setOnClickListener(new MessageViewClickListener(this));
        // Only ChatMessageItem data gets a message preview; any other data leaves the container
        // empty.
        if (!(this.host.getData() == null || !(this.host.getData() instanceof ChatMessageItem))) {
            ChatMessageItem messageItem = (ChatMessageItem) this.host.getData();
            AbsMessageView messageView = ChatMessageItem.createMessageView(getContext(), messageItem.messageType);
            if (messageView != null) {
                // Full width and wrapped height.
                ViewGroup.LayoutParams flp = new ViewGroup.LayoutParams(-1, -2);
                messageView.setMessageItem(messageItem, true);
                this.messageContainer.addView(messageView, flp);
            }
        }
        this.sampleView = (ReactionEmojiSampleView) findViewById(IdResources.reaction_emoji_sample_view);
        this.sampleView.bindData(this.host.getData());
        this.sampleView.setOnReactionEmojiSampleListener(this);
        // Positioning waits for the first layout because it needs the measured heights of the
        // container and the sample row.
        this.emojiPanelLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ReactionDialogLayoutListener(this));
    }

    public void onClick(View v) {
        // Only clicks on the wrapper itself dismiss; the message container has its own click
        // listener.
        if (v.getId() == IdResources.floating_view_wrapper) {
            dismiss();
        }
    }

    private void inflateEmojiPanel() {
        // A ViewStub replaces itself when inflated, so this lookup finds it only on the first
        // call.
        ViewStub viewStub = (ViewStub) findViewById(IdResources.emoji_panel_view_stub);
        // The listener must be set before inflate, so that emojiPanel is assigned by the time
        // inflate returns.
        viewStub.setOnInflateListener(new EmojiPanelInflateListener(this));
        viewStub.inflate();
    }

    @Override
    public void onMoreEmojiClick(ChatMessageItem msgInfo) {
        if (msgInfo != null) {
            inflateEmojiPanel();
            // Checked because emojiPanel comes from the inflate listener's findViewById.
            if (this.emojiPanel != null) {
                this.emojiPanel.setOnCommonEmojiClickListener(this);
                Animation panelAnim = AnimationUtils.loadAnimation(getContext(), AnimResources.zm_slide_in_bottom);
                // A 500 ms ease-in-out slide that overrides the animation resource's duration.
                panelAnim.setDuration(500);
                panelAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                this.emojiPanel.startAnimation(panelAnim);
                // The sample row is replaced by the panel that slides in.
                this.sampleView.setVisibility(View.GONE);
            }
        }
    }

    public interface ReactionEmojiDialogListener {
        /**
         * Both call sites in the dialog pass a null view and position 0.
         */
        void onEmojiSelected(View view, int position, CharSequence emoji, Object data);

        /**
         * Called with the overlap found during layout, and with false and 0 on detach.
         */
        void onLayoutChanged(boolean isSoftKeyboardOpen, int offset);
    }
}
