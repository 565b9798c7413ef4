/*
 * Stand-in for the meeting SDK's chat: a group chat (with its group) or a chat with one contact,
 * its messages, and the ones the user marked unread.
 */
package com.belrozo.videobox.ptapp.mm;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ZoomChatSession {
    private final ZoomGroup group;
    private final ZoomBuddy buddy;
    private final List<ZoomMessage> messages;
    private final Set<String> markedUnread;

    public ZoomChatSession(ZoomGroup group, ZoomBuddy buddy, List<ZoomMessage> messages, Set<String> markedUnread) {
        this.group = group;
        this.buddy = buddy;
        this.messages = messages;
        this.markedUnread = markedUnread;
    }

    public boolean isGroup() {
        return group != null;
    }

    public ZoomGroup getSessionGroup() {
        return group;
    }

    public ZoomBuddy getSessionBuddy() {
        return buddy;
    }

    public boolean isMessageMarkUnread(String serverMessageId) {
        return markedUnread.contains(serverMessageId);
    }

    public ZoomMessage getMessageById(String messageId) {
        for (ZoomMessage message : messages) {
            if (message.getMessageID().equals(messageId)) {
                return message;
            }
        }
        return null;
    }

    List<String> getSendFailedMessageIds() {
        List<String> ids = new ArrayList<>();
        for (ZoomMessage message : messages) {
            if (message.isSendFailed()) {
                ids.add(message.getMessageID());
            }
        }
        return ids;
    }
}
