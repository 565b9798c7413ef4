/*
 * Stand-in for the meeting SDK's shared file: who owns it, when it was uploaded, and when it was
 * last shared in each chat (by session id).
 */
package com.belrozo.videobox.ptapp.mm;

import java.util.Map;

public class ZoomFile {
    private final String webFileID;
    private final String fileName;
    private final String ownerJid;
    private final String ownerName;
    private final int fileType;
    private final long timeStamp;
    private final Map<String, Long> shareTimes;
    private final boolean deletePending;

    public ZoomFile(String webFileID, String fileName, String ownerJid, String ownerName, int fileType, long timeStamp,
                    Map<String, Long> shareTimes, boolean deletePending) {
        this.webFileID = webFileID;
        this.fileName = fileName;
        this.ownerJid = ownerJid;
        this.ownerName = ownerName;
        this.fileType = fileType;
        this.timeStamp = timeStamp;
        this.shareTimes = shareTimes;
        this.deletePending = deletePending;
    }

    public String getWebFileID() {
        return webFileID;
    }

    public String getFileName() {
        return fileName;
    }

    public String getOwnerJid() {
        return ownerJid;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getFileType() {
        return fileType;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public Map<String, Long> getShareTimes() {
        return shareTimes;
    }

    public boolean isDeletePending() {
        return deletePending;
    }
}
