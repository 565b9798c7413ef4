// Stand-in for the meeting SDK's (us.zoom.sdk) chat message, under its short name: c() the id of
// its sender, the content and the sender's name.
package us.zoom.sdk;

public final class g_2 {
    private final long senderId;
    private final String senderDisplayName;
    private final String content;

    g_2(long senderId, String senderDisplayName, String content) {
        this.senderId = senderId;
        this.senderDisplayName = senderDisplayName;
        this.content = content;
    }

    public long c() {
        return senderId;
    }

    public String getSenderDisplayName() {
        return senderDisplayName;
    }

    public String getContent() {
        return content;
    }
}
