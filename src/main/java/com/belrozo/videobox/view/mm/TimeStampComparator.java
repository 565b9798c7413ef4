/*
 * Orders ChatMessageItem entries oldest first by timestamp, using comparisons that cannot
 * overflow.
 */
package com.belrozo.videobox.view.mm;

class TimeStampComparator implements java.util.Comparator<ChatMessageItem> {
    TimeStampComparator(MessageListAdapter owner) {}

    @Override
    public int compare(ChatMessageItem o1, ChatMessageItem o2) {
        return o1.timestamp < o2.timestamp ? -1 : o1.timestamp > o2.timestamp ? 1 : 0;
    }
}
