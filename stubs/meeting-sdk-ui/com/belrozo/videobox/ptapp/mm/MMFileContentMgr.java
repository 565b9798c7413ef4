/*
 * Stand-in for the meeting SDK's file store: the user's shared files, by web id, in memory.
 */
package com.belrozo.videobox.ptapp.mm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MMFileContentMgr {
    private final Map<String, ZoomFile> files = new HashMap<>();

    public ZoomFile getFileWithWebFileID(String webFileID) {
        return files.get(webFileID);
    }

    /**
     * Removes the file's shares in those chats; returns the request id, or null for an unknown file.
     */
    public String unshareFile(String webFileID, List<String> sessionIds) {
        ZoomFile file = files.get(webFileID);
        if (file == null) {
            return null;
        }
        file.getShareTimes().keySet().removeAll(sessionIds);
        return UUID.randomUUID().toString();
    }

    /**
     * The SDK frees its native copy here; a file held in memory needs nothing freed.
     */
    public void destroyFileObject(ZoomFile file) {
    }
}
