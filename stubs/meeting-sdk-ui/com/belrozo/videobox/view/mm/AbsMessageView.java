/*
 * Stand-in for the meeting SDK's message view: the message's text, with the list's listener for
 * its actions.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class AbsMessageView extends AppCompatTextView {
    private MMThreadsRecyclerView.MessageItemListener listener;

    public AbsMessageView(Context context) {
        super(context);
    }

    public void setupView() {
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setMessageItem(ChatMessageItem item, boolean readOnly) {
        setText(item.message);
    }

    public void setOnShowContextMenuListener(MMThreadsRecyclerView.MessageItemListener listener) {
        this.listener = listener;
    }

    public void setOnClickMessageListener(MMThreadsRecyclerView.MessageItemListener listener) {
        this.listener = listener;
    }

    public void setOnClickStatusImageListener(MMThreadsRecyclerView.MessageItemListener listener) {
        this.listener = listener;
    }

    public void setOnClickAvatarListener(MMThreadsRecyclerView.MessageItemListener listener) {
        this.listener = listener;
    }

    public void setOnClickCancelListenter(MMThreadsRecyclerView.MessageItemListener listener) {
        this.listener = listener;
    }

    public void setOnLongClickAvatarListener(MMThreadsRecyclerView.MessageItemListener listener) {
        this.listener = listener;
    }

    public void setOnClickAddonListener(MMThreadsRecyclerView.MessageItemListener listener) {
        this.listener = listener;
    }

    public void setOnClickMeetingNOListener(MMThreadsRecyclerView.MessageItemListener listener) {
        this.listener = listener;
    }

    public void setmOnClickActionListener(MMThreadsRecyclerView.MessageItemListener listener) {
        this.listener = listener;
    }

    public void setmOnClickActionMoreListener(MMThreadsRecyclerView.MessageItemListener listener) {
        this.listener = listener;
    }

    public void setOnClickLinkPreviewListener(MMThreadsRecyclerView.MessageItemListener listener) {
        this.listener = listener;
    }

    public void setmOnClickGiphyBtnListener(MMThreadsRecyclerView.MessageItemListener listener) {
        this.listener = listener;
    }

    public void setmOnClickTemplateActionMoreListener(MMThreadsRecyclerView.MessageItemListener listener) {
        this.listener = listener;
    }

    public void setmOnClickTemplateListener(MMThreadsRecyclerView.MessageItemListener listener) {
        this.listener = listener;
    }

    public void setOnClickReactionLabelListener(MMThreadsRecyclerView.MessageItemListener listener) {
        this.listener = listener;
    }
}
