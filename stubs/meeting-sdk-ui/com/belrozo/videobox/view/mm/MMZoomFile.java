/*
 * Stand-in for the meeting SDK's file entry of a file list: the file, when it was shared in each
 * chat, and the list's state for it (search matches, upload and download progress).
 */
package com.belrozo.videobox.view.mm;

import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomFile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MMZoomFile {
    /**
     * Where a search matched: its kind and its highlighted spans.
     */
    public static class MatchInfo {
        public int type;
        public List<MatchIndex> highlightPositions = new ArrayList<>();
    }

    /**
     * One highlighted span, from start to end.
     */
    public static class MatchIndex {
        public int start;
        public int end;
    }

    private String webID;
    private String fileName;
    private String ownerJid;
    private String ownerName;
    private String localPath;
    private String picturePreviewPath;
    private int fileType;
    private long timeStamp;
    private boolean deletePending;
    private final Map<String, Long> shareTimes = new HashMap<>();
    private final Set<String> operatorAbleSessions = new LinkedHashSet<>();
    private List<MatchInfo> matchInfos = new ArrayList<>();
    private boolean showAllShareActions;
    private boolean fileDownloading;
    private boolean pending;
    private int ratio;
    private String reqId;
    private int completeSize;
    private int bitPerSecond;

    public static MMZoomFile initWithZoomFile(ZoomFile file, MMFileContentMgr fileContentMgr) {
        MMZoomFile zoomFile = new MMZoomFile();
        zoomFile.webID = file.getWebFileID();
        zoomFile.fileName = file.getFileName();
        zoomFile.ownerJid = file.getOwnerJid();
        zoomFile.ownerName = file.getOwnerName();
        zoomFile.fileType = file.getFileType();
        zoomFile.timeStamp = file.getTimeStamp();
        zoomFile.deletePending = file.isDeletePending();
        zoomFile.shareTimes.putAll(file.getShareTimes());
        return zoomFile;
    }

    public String getWebID() {
        return webID;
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

    public String getLocalPath() {
        return localPath;
    }

    public int getFileType() {
        return fileType;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * When the file was last shared in the chat, or in any chat when none is named; 0 if never.
     */
    public long getLastedShareTime(String sessionId) {
        if (sessionId == null || sessionId.length() == 0) {
            return getLastedShareTime();
        }
        Long time = shareTimes.get(sessionId);
        return time == null ? 0 : time;
    }

    public long getLastedShareTime() {
        long latest = 0;
        for (long time : shareTimes.values()) {
            latest = Math.max(latest, time);
        }
        return latest;
    }

    public boolean isDeletePending() {
        return deletePending;
    }

    public String getPicturePreviewPath() {
        return picturePreviewPath;
    }

    public void setPicturePreviewPath(String picturePreviewPath) {
        this.picturePreviewPath = picturePreviewPath;
    }

    public List<MatchInfo> getMatchInfos() {
        return matchInfos;
    }

    public void setMatchInfos(List<MatchInfo> matchInfos) {
        this.matchInfos = matchInfos;
    }

    public void setShowAllShareActions(boolean showAllShareActions) {
        this.showAllShareActions = showAllShareActions;
    }

    public boolean isFileDownloading() {
        return fileDownloading;
    }

    public void setFileDownloading(boolean fileDownloading) {
        this.fileDownloading = fileDownloading;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setCompleteSize(int completeSize) {
        this.completeSize = completeSize;
    }

    public void setBitPerSecond(int bitPerSecond) {
        this.bitPerSecond = bitPerSecond;
    }

    /**
     * The chats the user may unshare the file from.
     */
    public Collection<String> getOperatorAbleSessions() {
        return operatorAbleSessions;
    }

    public void addOperatorAbleSession(String sessionId) {
        operatorAbleSessions.add(sessionId);
    }
}
