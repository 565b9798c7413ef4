/*
 * Stand-in for the meeting SDK's thread list: only its listener type is used.
 */
package com.belrozo.videobox.view.mm;

public final class MMThreadsRecyclerView {
    private MMThreadsRecyclerView() {
    }

    public interface MessageItemListener {
        void onMessageBound(ChatMessageItem item);
    }
}
