/*
 * Backs a list view of file search results. addSearchResults appends results and re-sorts the
 * whole list, while mergeSearchResults sorts only the new batch and folds it in with duplicates
 * dropped; both skip files of type 6. Each row is an MMZoomFileView, reused when the list passes
 * one back, with this adapter as its share-action listener. While rows are bound, owners with an
 * empty name are queued in ownerJids; removeFileById, removeByOwnerJid and updateFileByWebId then
 * re-read rows from the app's file content manager. Rows are found by web ID with a linear scan.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomFile;
import com.belrozo.videobox.view.mm.sessions.FileShareHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import us.zoom.androidlib.util.CollectionsUtil;
import us.zoom.androidlib.util.StringUtil;

public class FileSearchAdapter extends BaseAdapter implements MMZoomFileView.FileViewListener {
    @NonNull
    private List<MMFileSearchItem> items = new ArrayList<>();
    private MMContentSearchFilesListView operatorListener;
    @NonNull
    private List<String> ownerJids = new ArrayList<>();
    @NonNull
    private Set<String> showAllShareIds = new HashSet<>();
    /**
     * Passed to FileEntryComparator on every sort.
     */
    private boolean sortAscending = false;
    private Context context;

    public FileSearchAdapter(Context context, boolean sortAscending) {
        this.context = context;
        this.sortAscending = sortAscending;
    }

    /**
     * Returns null when the item at this position is null. A recycled MMZoomFileView already has
     * its listeners, so only a newly created view gets them.
     */
    private View buildView(int position, View convertView, ViewGroup parent) {
        MMFileSearchItem item = getItem(position);
        if (item == null) {
            return null;
        }
        MMZoomFileView fileView;
        if (convertView instanceof MMZoomFileView) {
            fileView = (MMZoomFileView) convertView;
        } else {
            fileView = new MMZoomFileView(this.context);
            fileView.setOnClickOperatorListener(this.operatorListener);
            fileView.setOnMoreShareActionListener(this);
        }
        // Removing and then re-adding keeps one entry per owner and moves it to the end of the
        // list.
        if (item.zoomFile.getOwnerJid() != null && TextUtils.isEmpty(item.zoomFile.getOwnerName())) {
            this.ownerJids.remove(item.zoomFile.getOwnerJid());
            this.ownerJids.add(item.zoomFile.getOwnerJid());
        }
        // Set on every bind so the flag follows the current contents of showAllShareIds.
        item.zoomFile.setShowAllShareActions(this.showAllShareIds.contains(item.zoomFile.getWebID()));
        fileView.bindZoomFile(item.zoomFile, false);
        return fileView;
    }

    /**
     * Returns the index of the first item whose file has this web ID. It returns -1 for a null or
     * empty ID, or when nothing matches.
     */
    private int indexOfWebId(@Nullable String webId) {
        if (StringUtil.isEmptyOrNull(webId)) {
            return -1;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (webId.equals(this.items.get(i).zoomFile.getWebID())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The LinkedHashSet keeps existing items first and then batch items in their sorted order. It
     * drops any batch item equal to one already present. The combined list is not re-sorted, so
     * new items follow old ones. A null or empty batch leaves items untouched.
     */
    private void mergeItems(@Nullable List<MMFileSearchItem> batch) {
        if (batch != null && batch.size() != 0) {
            LinkedHashSet<MMFileSearchItem> merged = new LinkedHashSet<>();
            merged.addAll(this.items);
            merged.addAll(batch);
            this.items = new ArrayList<>(merged);
        }
    }

    /**
     * Re-reads each row with this web ID from the file content manager through updateFileByWebId,
     * rather than dropping it. A snapshot is iterated so the loop does not see changes made to
     * items.
     */
    public void removeFileById(String webId) {
        if (!TextUtils.isEmpty(webId)) {
            ArrayList<MMFileSearchItem> itemsCopy = new ArrayList<>();
            itemsCopy.addAll(this.items);
            int size = itemsCopy.size();
            for (int i = 0; i < size; i++) {
                MMFileSearchItem searchItem = itemsCopy.get(i);
                if (searchItem != null && TextUtils.equals(searchItem.zoomFile.getWebID(), webId)) {
                    updateFileByWebId(searchItem.zoomFile.getWebID());
                }
            }
        }
    }

    public void onFileRemoved(String reqId, @Nullable String webId, int result) {
        int indexOfWebId = indexOfWebId(webId);
        // Only a result of 0 removes the row and notifies observers. Any other result leaves the
        // list unchanged.
        if (indexOfWebId != -1 && result == 0) {
            this.items.remove(indexOfWebId);
            notifyDataSetChanged();
        }
    }

    public void updatePicturePreview(@NonNull MMZoomFile file) {
        int indexOfWebId = indexOfWebId(file.getWebID());
        if (indexOfWebId != -1) {
            this.items.get(indexOfWebId).zoomFile.setPicturePreviewPath(file.getPicturePreviewPath());
        }
        notifyDataSetChanged();
    }

    /**
     * Appends converted results, skipping nulls and type-6 files, then sorts the whole list, so
     * repeats of rows already present are kept. Nothing happens when the results are null or
     * report a total size of 0. Observers are not notified here.
     */
    public void addSearchResults(@Nullable PTAppProtos.FileFilterSearchResults fileFilterSearchResults) {
        if (fileFilterSearchResults != null && fileFilterSearchResults.getTotalSize() != 0) {
            for (PTAppProtos.FileFilterSearchResult result : fileFilterSearchResults.getSearchResultList()) {
                MMFileSearchItem searchItem = MMFileSearchItem.fromSearchResult(result);
                if (searchItem != null && searchItem.zoomFile.getFileType() != 6) {
                    this.items.add(searchItem);
                }
            }
            Collections.sort(this.items, new FileEntryComparator(this.sortAscending));
        }
    }

    /**
     * Uses the same filtering as addSearchResults but sorts only the new batch, so existing rows
     * keep their positions and duplicates are dropped by mergeItems.
     */
    public void mergeSearchResults(@Nullable PTAppProtos.FileFilterSearchResults fileFilterSearchResults) {
        if (fileFilterSearchResults != null && fileFilterSearchResults.getTotalSize() != 0) {
            List<MMFileSearchItem> batch = new ArrayList<>();
            for (PTAppProtos.FileFilterSearchResult result : fileFilterSearchResults.getSearchResultList()) {
                MMFileSearchItem searchItem = MMFileSearchItem.fromSearchResult(result);
                if (searchItem != null && searchItem.zoomFile.getFileType() != 6) {
                    batch.add(searchItem);
                }
            }
            Collections.sort(batch, new FileEntryComparator(this.sortAscending));
            mergeItems(batch);
        }
    }

    /**
     * ownerJids is kept; clearOwnerJids empties it separately. Observers are not notified.
     */
    public void clearAll() {
        this.items.clear();
        this.showAllShareIds.clear();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @Nullable
    public View getView(int position, View convertView, ViewGroup parent) {
        return buildView(position, convertView, parent);
    }

    /**
     * Reports non-empty even with zero items, so an empty view attached to the AdapterView is
     * never shown.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public MMFileSearchItem getItem(int position) {
        return this.items.get(position);
    }

    @Nullable
    public MMZoomFile getFileAt(int position) {
        if (position < 0 || position >= this.items.size()) {
            return null;
        }
        return this.items.get(position).zoomFile;
    }

    @NonNull
    public List<String> getOwnerJids() {
        return this.ownerJids;
    }

    public void clearOwnerJids() {
        if (!CollectionsUtil.isListEmpty(this.ownerJids)) {
            this.ownerJids.clear();
        }
    }

    /**
     * Re-reads every row owned by ownerJid from the file content manager instead of removing it.
     * It iterates a snapshot, as removeFileById does.
     */
    public void removeByOwnerJid(String ownerJid) {
        if (!TextUtils.isEmpty(ownerJid)) {
            ArrayList<MMFileSearchItem> itemsCopy = new ArrayList<>();
            itemsCopy.addAll(this.items);
            int size = itemsCopy.size();
            for (int i = 0; i < size; i++) {
                MMFileSearchItem searchItem = itemsCopy.get(i);
                if (searchItem != null && TextUtils.equals(searchItem.zoomFile.getOwnerJid(), ownerJid)) {
                    updateFileByWebId(searchItem.zoomFile.getWebID());
                }
            }
        }
    }

    public boolean containsWebId(@Nullable String webId) {
        return indexOfWebId(webId) != -1;
    }

    /**
     * A file that is mid-download stays listed, with its pending and downloading flags cleared.
     * Any other match is removed. Observers are notified only when the ID was found.
     */
    public void removeFile(@Nullable String webId) {
        int indexOfWebId = indexOfWebId(webId);
        if (indexOfWebId != -1) {
            MMZoomFile file = this.items.get(indexOfWebId).zoomFile;
            if (!file.isFileDownloading()) {
                this.items.remove(indexOfWebId);
            } else {
                file.setPending(false);
                file.setFileDownloading(false);
            }
            notifyDataSetChanged();
        }
    }

    public void setOperatorListener(MMContentSearchFilesListView listener) {
        this.operatorListener = listener;
    }

    @Override
    public void shareFiles(String fileId, ArrayList<String> sessionIds, ArrayList<String> sessionNames) {
        // Ignored when the file ID is empty or no session ID is given.
        if (!StringUtil.isEmptyOrNull(fileId) && !CollectionsUtil.isListEmpty(sessionIds)) {
            FileShareHelper.showShareActions(this.context, fileId, sessionIds, sessionNames);
        }
    }

    /**
     * Builds a new item from the manager's current file and copies the old item's match infos onto
     * it. It then replaces the row in place. A web ID not already listed is ignored, not added.
     * The method returns silently when the manager or the file is unavailable.
     */
    public void updateFileByWebId(@Nullable String webId) {
        if (!StringUtil.isEmptyOrNull(webId)) {
            MMFileContentMgr zoomFileContentMgr = PTApp.getInstance().getZoomFileContentMgr();
            if (zoomFileContentMgr != null) {
                ZoomFile fileWithWebFileID = zoomFileContentMgr.getFileWithWebFileID(webId);
                if (fileWithWebFileID != null) {
                    MMZoomFile zoomFile = MMZoomFile.initWithZoomFile(fileWithWebFileID, zoomFileContentMgr);
                    int indexOfWebId = indexOfWebId(webId);
                    MMFileSearchItem updatedItem = new MMFileSearchItem(zoomFile);
                    if (indexOfWebId != -1) {
                        MMFileSearchItem existingItem = this.items.get(indexOfWebId);
                        if (existingItem != null) {
                            zoomFile.setMatchInfos(existingItem.zoomFile.getMatchInfos());
                        }
                        this.items.set(indexOfWebId, updatedItem);
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
