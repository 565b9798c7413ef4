/*
 * Wraps an MMZoomFile built from a file filter search result, together with its highlight ranges.
 * fromSearchResult looks the file up by web id through the content manager. It then copies each
 * match type and its highlight positions and stores the list on the wrapped file. Equality and
 * hashing use the web id, so two items for the same file compare equal in sets and maps.
 */
package com.belrozo.videobox.view.mm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomFile;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.StringUtil;

/**
 * A file together with its search highlight info.
 */
class MMFileSearchItem {

    // file object
    @NonNull
    MMZoomFile zoomFile;

    MMFileSearchItem(@NonNull MMZoomFile zoomFile) {
        this.zoomFile = zoomFile;
    }

    @Nullable
    static MMFileSearchItem fromSearchResult(@Nullable PTAppProtos.FileFilterSearchResult result) {
        // Returns null when the result is missing, its id is empty, there is no content manager or
        // no file matches the id; callers must skip nulls.
        if (result == null || StringUtil.isEmptyOrNull(result.getFileId())) {
            return null;
        }

        MMFileContentMgr contentMgr = PTApp.getInstance().getZoomFileContentMgr();
        if (contentMgr == null) {
            return null;
        }

        ZoomFile file = contentMgr.getFileWithWebFileID(result.getFileId());
        if (file == null) {
            return null;
        }

        MMFileSearchItem item = new MMFileSearchItem(MMZoomFile.initWithZoomFile(file, contentMgr));

        List<MMZoomFile.MatchInfo> matchInfos = new ArrayList<>();
        for (PTAppProtos.FileMatchInfo fileMatchInfo : result.getMatchInfosList()) {
            MMZoomFile.MatchInfo matchInfo = new MMZoomFile.MatchInfo();

            fileMatchInfo.getContent();
            matchInfo.type = fileMatchInfo.getType();
            for (PTAppProtos.HighlightPositionItem highlightPositionItem : fileMatchInfo.getMatchInfosList()) {
                MMZoomFile.MatchIndex matchIndex = new MMZoomFile.MatchIndex();
                // For highlight type 1, positions are mapped through StringUtil.toCharIndex
                // against the file name and clamped at 0, so a converted value of -1 becomes 0.
                // All other types copy start and end unchanged.
                if (fileMatchInfo.getHighlightType() == 1) {
                    // positions in the file name are converted before use
                    matchIndex.start = Math.max(StringUtil.toCharIndex(item.zoomFile.getFileName(), highlightPositionItem.getStart()), 0);
                    matchIndex.end = Math.max(StringUtil.toCharIndex(item.zoomFile.getFileName(), highlightPositionItem.getEnd()), 0);
                } else {
                    matchIndex.end = highlightPositionItem.getEnd();
                    matchIndex.start = highlightPositionItem.getStart();
                }
                // Each highlight position becomes its own MatchIndex, kept in source order.
                matchInfo.highlightPositions.add(matchIndex);
            }
            matchInfos.add(matchInfo);
        }
        // Replaces the file's match infos. A result with no match infos leaves an empty list.
        item.zoomFile.setMatchInfos(matchInfos);

        return item;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // instanceof also returns false for null.
        if (!(o instanceof MMFileSearchItem)) {
            return false;
        }
        return StringUtil.isSameString(zoomFile.getWebID(), ((MMFileSearchItem) o).zoomFile.getWebID());
    }

    @Override
    public int hashCode() {
        // A non-empty web id hashes as its string, so items equal by id hash alike. Without an id,
        // the identity hash from Object is used.
        String fileId = zoomFile.getWebID();
        if (!StringUtil.isEmptyOrNull(fileId)) {
            return fileId.hashCode();
        }
        return super.hashCode();
    }
}
