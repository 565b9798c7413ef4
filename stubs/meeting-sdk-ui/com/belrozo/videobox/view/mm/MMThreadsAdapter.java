/*
 * Stand-in for the meeting SDK's thread list adapter: the listener its rows report to.
 */
package com.belrozo.videobox.view.mm;

public class MMThreadsAdapter {
    public interface ThreadsListener {
        void onFooterClick();

        void onClickAddReply(ChatMessageItem item);

        void onClickMoreReply(ChatMessageItem item);
    }

    public ThreadsListener listener;
}
