/*
 * Stand-in for the meeting SDK's chat service: the signed-in user, contacts, groups and chats, in
 * memory.
 */
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.PTAppProtos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoomMessenger {
    private ZoomBuddy myself;
    private final List<ZoomBuddy> contacts = new ArrayList<>();
    private final Map<String, ZoomGroup> groups = new HashMap<>();
    private final Map<String, ZoomChatSession> sessions = new HashMap<>();
    private String contactRequestsSessionID;
    private PTAppProtos.LocalStorageTimeInterval localStorageTimeInterval;

    public ZoomBuddy getMyself() {
        return myself;
    }

    public ZoomBuddy getBuddyWithJID(String jid) {
        if (myself != null && myself.getJid().equals(jid)) {
            return myself;
        }
        for (ZoomBuddy buddy : contacts) {
            if (buddy.getJid().equals(jid)) {
                return buddy;
            }
        }
        return null;
    }

    public ZoomBuddy getBuddyWithPhoneNumber(String phoneNumber) {
        for (ZoomBuddy buddy : contacts) {
            if (phoneNumber.equals(buddy.getPhoneNumber())) {
                return buddy;
            }
        }
        return null;
    }

    public boolean isMyContact(String jid) {
        for (ZoomBuddy buddy : contacts) {
            if (buddy.getJid().equals(jid)) {
                return true;
            }
        }
        return false;
    }

    public ZoomGroup getGroupById(String groupId) {
        return groups.get(groupId);
    }

    public ZoomChatSession getSessionById(String sessionId) {
        return sessions.get(sessionId);
    }

    public ZoomChatSession findSessionById(String sessionId) {
        return sessions.get(sessionId);
    }

    /**
     * The ids of the chat's messages that could not be sent, or null for an unknown chat.
     */
    public List<String> getSendFailedMessages(String sessionId) {
        ZoomChatSession session = sessions.get(sessionId);
        return session == null ? null : session.getSendFailedMessageIds();
    }

    public String getContactRequestsSessionID() {
        return contactRequestsSessionID;
    }

    public PTAppProtos.LocalStorageTimeInterval getLocalStorageTimeInterval() {
        return localStorageTimeInterval;
    }
}
