/*
 * Orders chat message items by ascending messageTime and returns 0 for equal times; the threads
 * adapter argument is accepted but not kept.
 */
package com.belrozo.videobox.view.mm;

import java.util.Comparator;

class MessageTimeComparator implements Comparator<ChatMessageItem> {
    MessageTimeComparator(MMThreadsAdapter adapter) {
    }

    @Override // java.util.Comparator
    public int compare(ChatMessageItem item1, ChatMessageItem item2) {
        long timestamp1 = item1.messageTime;
        long timestamp2 = item2.messageTime;
        if (timestamp1 < timestamp2) {
            return -1;
        }
        return timestamp1 > timestamp2 ? 1 : 0;
    }
}
