package com.belrozo.videobox.view.mm;

/**
 * Stand-in for the meeting SDK's thread list: only its listener type is used.
 */
public final class MMThreadsRecyclerView {
    private MMThreadsRecyclerView() {
    }

    public interface MessageItemListener {
        void onMessageBound(ChatMessageItem item);
    }
}
