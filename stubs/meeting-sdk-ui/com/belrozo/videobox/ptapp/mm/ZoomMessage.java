/*
 * Stand-in for the meeting SDK's chat message.
 */
package com.belrozo.videobox.ptapp.mm;

public class ZoomMessage {
    private final String messageID;
    private final String threadID;
    private final boolean comment;
    private final boolean sendFailed;
    private final String senderID;
    private final String body;
    private final long serverSideTime;

    public ZoomMessage(String messageID, String threadID, boolean comment, boolean sendFailed, String senderID, String body,
                       long serverSideTime) {
        this.messageID = messageID;
        this.threadID = threadID;
        this.comment = comment;
        this.sendFailed = sendFailed;
        this.senderID = senderID;
        this.body = body;
        this.serverSideTime = serverSideTime;
    }

    public boolean isComment() {
        return comment;
    }

    public String getThreadID() {
        return threadID;
    }

    boolean isSendFailed() {
        return sendFailed;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getSenderID() {
        return senderID;
    }

    public String getBody() {
        return body;
    }

    public long getServerSideTime() {
        return serverSideTime;
    }
}
