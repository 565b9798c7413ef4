/*
 * Keeps a list of MMZoomFile entries, unique by web id, and turns it into rows for a
 * pinned-section recycler view. Callers add, update, reload or remove files, and prepareData then
 * rebuilds the rows. The files are sorted by MMZoomFileTimeComparator and grouped under a
 * year-month header whenever the share-time month changes. They can be filtered by a time limit,
 * in which case a remove-history notice follows them. A footer slot follows any non-empty row list
 * and shows progress while loading. Row types are 0 header, 1 file thumbnail, 2 footer and 3
 * notice.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomFile;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.util.ImageUtil;
import com.belrozo.videobox.util.LazyLoadDrawable;

import app.resources.drawable.DrawableResources;
import app.resources.drawable.IdResources;
import app.resources.drawable.LayoutResources;
import app.resources.drawable.PluralsResources;
import app.resources.drawable.StringResources;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import us.zoom.androidlib.util.CollectionsUtil;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.TimeUtil;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.androidlib.widget.ZMSquareImageView;
import us.zoom.androidlib.widget.pinnedsectionrecyclerview.PinnedSectionAdapter;
import us.zoom.androidlib.widget.pinnedsectionrecyclerview.PinnedSectionCallback;
import us.zoom.androidlib.widget.pinnedsectionrecyclerview.PinnedSectionViewHolder;

public class MMFileListAdapter extends PinnedSectionAdapter<MMFileListAdapter.FileListItem>
        implements PinnedSectionCallback {

    private Context context;

    /**
     * Source list of files, kept unique by web id through indexOfWebId; rebuildItems sorts it in
     * place each time it runs.
     */
    @NonNull
    private List<MMZoomFile> files = new ArrayList<>();

    /**
     * Display rows derived from files by rebuildItems; getItemCount adds one footer slot beyond
     * these.
     */
    @NonNull
    private List<FileListItem> items = new ArrayList<>();

    /**
     * Also passed to the sort comparator. When it is true and no session id is set,
     * getEarliestShareTime uses each file's own timestamp.
     */
    private boolean ownFilesOnly = false;

    private String sessionId;

    private boolean loading = false;

    /**
     * When true, rebuildItems gives each file that has no operator-able sessions the current
     * session id.
     */
    private boolean operatorMode = false;

    private boolean filterByTime = false;

    /**
     * A value of -1 means no limit. Files are dropped only when filterByTime is on and their share
     * time is below this value.
     */
    private long timeLimit = -1;

    /**
     * One display row: type uses the codes returned by getItemViewType, label holds header or
     * notice text, and file is set only for type 1.
     */
    static class FileListItem {
        int type;
        String label;
        MMZoomFile file;
    }

    public MMFileListAdapter(Context context,
            boolean ownFilesOnlyParam) {
        super(context);
        this.context = context;
        this.ownFilesOnly = ownFilesOnlyParam;
    }

    /**
     * Returns null for headers, the notice and the footer position, since only type 1 rows carry a
     * file; the footer index equals items.size(), so getItem yields null there.
     */
    @Nullable
    public MMZoomFile getFileAt(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        FileListItem item = getItem(position);
        if (item == null) {
            return null;
        }
        return item.file;
    }

    /**
     * Returns 0 when the messenger, the current user or the file list is missing or empty.
     * Otherwise it returns the smallest time across all files. With a session id set, that time is
     * the share time in that session. If only own files are listed, it is the file's own
     * timestamp. In the remaining case it is the own timestamp for files the current user owns and
     * the latest share time for other files. Example: times 500, 300 and 800 give 300.
     */
    public long getEarliestShareTime() {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return 0;
        }
        ZoomBuddy zoomBuddy = zoomMessenger.getMyself();
        if (zoomBuddy == null) {
            return 0;
        }
        String myJid = zoomBuddy.getJid();
        if (files.isEmpty()) {
            return 0;
        }
        long earliest;
        if (!StringUtil.isEmptyOrNull(sessionId)) {
            earliest = files.get(0).getLastedShareTime(sessionId);
            for (MMZoomFile file : files) {
                long fileLatestTime = file.getLastedShareTime(sessionId);
                if (fileLatestTime < earliest) {
                    earliest = fileLatestTime;
                }
            }
        } else if (ownFilesOnly) {
            earliest = files.get(0).getTimeStamp();
            for (MMZoomFile file : files) {
                long fileLatestTime = file.getTimeStamp();
                if (fileLatestTime < earliest) {
                    earliest = fileLatestTime;
                }
            }
        } else {
            earliest = files.get(0).getLastedShareTime();
            for (MMZoomFile file : files) {
                long fileLatestTime;
                if (StringUtil.isSameString(file.getOwnerJid(), myJid)) {
                    fileLatestTime = file.getTimeStamp();
                } else {
                    fileLatestTime = file.getLastedShareTime();
                }
                if (fileLatestTime < earliest) {
                    earliest = fileLatestTime;
                }
            }
        }
        return earliest;
    }

    public boolean hasFooter() {
        return true;
    }

    /**
     * The last adapter position is the footer; for 5 rows getItemCount is 6, so position 5 is the
     * footer.
     */
    public boolean isFooterPosition(int position) {
        return hasFooter() && position == getItemCount() - 1;
    }

    public boolean isRemoveHistoryPosition(int position) {
        return getItemViewType(position) == 3;
    }

    @Override
    @NonNull
    public PinnedSectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Thumbnail cells fill the grid cell and crop the image to a square.
        if (viewType == 1) {
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            ZMSquareImageView imageView = new ZMSquareImageView(context);
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = imageView;
        } else if (viewType == 2) {
            view = View.inflate(parent.getContext(), LayoutResources.zm_recyclerview_footer, null);
        } else if (viewType == 3) {
            view = new MMMessageRemoveHistory(parent.getContext());
        } else {
            // Header label rows span the width but wrap their height.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            view = View.inflate(context, LayoutResources.zm_listview_label_item, null);
            view.setLayoutParams(lp);
        }
        return new PinnedSectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PinnedSectionViewHolder holder, int position) {
        int type = holder.getItemViewType();
        // INVISIBLE keeps the footer's height steady while toggling. Footer rows return before any
        // click listener is attached.
        if (type == 2) { // footer
            holder.itemView.findViewById(IdResources.progressBar)
                  .setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.findViewById(IdResources.txtMsg)
                  .setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
            return;
        }

        FileListItem item = getItem(position);
        if (item == null) {
            return;
        }
        if (type == 1) {
            final MMZoomFile zoomFile = item.file;
            if (zoomFile != null) {
                LazyLoadDrawable drawable;
                // Prefers the preview image, then the local file, then a placeholder. The decoded
                // area is capped at the cell width squared, with 40dp used before the cell has
                // been laid out. Example: a 120px-wide cell sets a max area of 14400.
                if (ImageUtil.isValidImageFile(zoomFile.getPicturePreviewPath())) {
                    drawable = new LazyLoadDrawable(zoomFile.getPicturePreviewPath());
                    int size = holder.itemView.getWidth();
                    if (size == 0) {
                        size = UIUtil.dip2px(holder.itemView.getContext(), 40);
                    }
                    drawable.setMaxArea(size * size);
                    ((ZMSquareImageView) holder.itemView).setImageDrawable(drawable);
                } else {
                    if (ImageUtil.isValidImageFile(zoomFile.getLocalPath())) {
                        drawable = new LazyLoadDrawable(zoomFile.getLocalPath());
                        int size = holder.itemView.getWidth();
                        if (size == 0) {
                            size = UIUtil.dip2px(holder.itemView.getContext(), 40);
                        }
                        drawable.setMaxArea(size * size);
                        ((ZMSquareImageView) holder.itemView).setImageDrawable(drawable);
                    } else {
                        ((ZMSquareImageView) holder.itemView).setImageResource(DrawableResources.zm_image_placeholder);
                    }
                }
            }
        } else {
            // Notice rows and header rows both show the item's label, in different views.
            if (type == 3) {
                ((MMMessageRemoveHistory) holder.itemView).setMessage(item.label);
            } else {
                TextView tv = (TextView) holder.itemView.findViewById(IdResources.txtHeaderLabel);
                tv.setText(item.label);
            }
        }
        // Only thumbnails, headers and notices with a row behind them reach this point and get
        // click and long-click handlers.
        holder.itemView.setOnClickListener(new PinnedItemClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new PinnedLongClickListener(this, holder));
    }

    /**
     * Linear search by web id; an empty or null id never matches and yields -1.
     */
    private int indexOfWebId(@Nullable String webId) {
        if (StringUtil.isEmptyOrNull(webId)) {
            return -1;
        }
        for (int i = 0; i < files.size(); ++i) {
            if (webId.equals(files.get(i).getWebID())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unknown web ids are ignored. A matching file is marked pending and takes the message id as
     * its request id, and the errorCode goes into setRatio. No notification is sent, so the view
     * changes only on a later refresh.
     */
    public void updateUploadState(String msgId, @Nullable String webId, final int errorCode,
            final int progress, final int speed) {
        int index = indexOfWebId(webId);
        if (index < 0) {
            return;
        }
        MMZoomFile file = files.get(index);
        file.setPending(true);
        file.setRatio(errorCode);
        file.setReqId(msgId);

        // 已上传文件的大小
        file.setCompleteSize(progress);

        // 速度
        file.setBitPerSecond(speed);
    }

    public long getTimeLimit() {
        return timeLimit;
    }


    /**
     * Picks the largest non-zero unit: years, else months. Exactly one day is phrased as 24 hours,
     * and any other day count, including 0, uses days. The int cast selects the plural form.
     * Example: year 0, month 0, day 1 gives the 24-hour string.
     */
    private String formatInterval(long year, long month, long day) {
        if (year != 0) {
            return context.getResources().getQuantityString(PluralsResources.zm_mm_msg_year_33479, (int) year, year);
        }
        if (month != 0) {
            return context.getResources().getQuantityString(PluralsResources.zm_mm_msg_month_33479, (int) month, month);
        }
        if (day == 1) {
            return context.getResources()
                    .getQuantityString(PluralsResources.zm_mm_msg_hour_33479, 24, 24);
        }
        return context.getResources().getQuantityString(PluralsResources.zm_mm_msg_day_33479, (int) day, day);
    }

    /**
     * Returns an empty string when the messenger or its local storage interval is missing;
     * otherwise it wraps the formatted interval in the remove-history message.
     */
    @NonNull
    private String getRemoveHistoryMessage() {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return "";
        }
        String msg = "";
        PTAppProtos.LocalStorageTimeInterval interval = zoomMessenger.getLocalStorageTimeInterval();
        if (null != interval) {
            msg = context.getResources()
                    .getString(StringResources.zm_mm_msg_remove_history_message2_33479, formatInterval(
                            interval.getYear(), interval.getMonth(), interval.getDay()));
        }
        return msg;
    }

    /**
     * Only stores the values; they take effect on the next rebuildItems run through prepareData.
     */
    public void setTimeLimit(long timeLimitParam, boolean filterByTimeParam) {
        this.timeLimit = timeLimitParam;
        this.filterByTime = filterByTimeParam;
    }

    /**
     * Notifies so that the footer is rebound and its progress views follow the new flag.
     */
    public void setLoading(boolean loadingParam) {
        this.loading = loadingParam;
        notifyDataSetChanged();
    }

    public void setOperatorMode(boolean operatorModeParam) {
        this.operatorMode = operatorModeParam;
    }

    public void setOwnFilesOnly(boolean ownFilesOnlyParam) {
        this.ownFilesOnly = ownFilesOnlyParam;
    }

    /**
     * The session id drives share-time lookups, sorting and operator sessions on the next rebuild;
     * an empty id sends getEarliestShareTime to its other branches.
     */
    public void setSessionId(String sessionIdParam) {
        this.sessionId = sessionIdParam;
    }

    /**
     * Replaces a file only if it is already listed, and never adds one. Nothing changes when the
     * id is empty, the manager or file is missing, or the file is pending deletion. No
     * notification is sent.
     */
    public void replaceExistingFile(@Nullable String webId) {
        if (StringUtil.isEmptyOrNull(webId)) {
            return;
        }

        MMFileContentMgr mmFileContentMgr = PTApp.getInstance().getZoomFileContentMgr();
        if (mmFileContentMgr == null) {
            return;
        }
        ZoomFile file = mmFileContentMgr.getFileWithWebFileID(webId);
        if (file == null) {
            return;
        }
        MMZoomFile newFile = MMZoomFile.initWithZoomFile(file, mmFileContentMgr);
        if (file.isDeletePending()) {
            return;
        }
        int index = indexOfWebId(webId);
        if (index != -1) {
            files.set(index, newFile);
        }
    }

    /**
     * Files pending deletion, with no owner jid, with an empty or literal "null" owner name, or
     * with file type 6 are not kept, and any entry with their web id is removed. Other files
     * replace the entry with the same web id or are appended.
     */
    public void addOrUpdateFile(@Nullable MMZoomFile file) {
        if (null == file || (file.isDeletePending() || TextUtils.isEmpty(file.getOwnerJid())
                || TextUtils.isEmpty(file.getOwnerName()) || "null".equalsIgnoreCase(
                file.getOwnerName()) || 6 == file.getFileType())) {
            if (null != file) {
                removeFileByWebId(file.getWebID());
            }
            return;
        }
        int index = indexOfWebId(file.getWebID());
        if (index != -1) {
            files.set(index, file);
        } else {
            files.add(file);
        }
    }

    /**
     * Fetches the file again from the content manager. A live file goes through the checks in
     * addOrUpdateFile, while a missing or deletion-pending one is removed.
     */
    public void reloadFile(@Nullable String webId) {
        if (StringUtil.isEmptyOrNull(webId)) {
            return;
        }

        MMFileContentMgr mmFileContentMgr = PTApp.getInstance().getZoomFileContentMgr();
        if (mmFileContentMgr == null) {
            return;
        }
        ZoomFile file = mmFileContentMgr.getFileWithWebFileID(webId);
        if (file != null && !file.isDeletePending()) {
            addOrUpdateFile(MMZoomFile.initWithZoomFile(file, mmFileContentMgr));
        } else {
            removeFileByWebId(webId);
        }
    }

    @Override
    public boolean isPinnedPosition(int position) {
        return getItemViewType(position) == 0;
    }

    @Override
    public void prepareData() {
        rebuildItems();
    }

    private void refreshData() {
        super.notifyDataSetChanged();
    }

    /**
     * Clears the rows and sorts files in place. It then walks the files in order, emitting a
     * header before the first kept file of each month, followed by the notice row when filtering
     * is on.
     */
    private void rebuildItems() {
        items.clear();

        Collections.sort(files, new MMZoomFileTimeComparator(ownFilesOnly, sessionId));
        long date = 0L;
        long shareTime = 0L;
        for (int i = 0; i < files.size(); ++i) {
            MMZoomFile item = files.get(i);
            // In operator mode, a file with no operator-able sessions is given the current
            // session.
            if (operatorMode && CollectionsUtil.isCollectionEmpty(item.getOperatorAbleSessions())) {
                item.addOperatorAbleSession(sessionId);
            }

            shareTime = item.getLastedShareTime(sessionId);
            // Filtered-out files are skipped before the month check, so a month whose files are
            // all too old gets no header.
            if (filterByTime && timeLimit != -1 && shareTime < timeLimit) {
                continue;
            }
            // a new month section starts with a header item
            if (date == 0L || !TimeUtil.isSameMonth(date, shareTime)) {
                // date tracks the month of the open section. For example, consecutive files in two
                // months produce header, file, file, header, file.
                date = shareTime;

                FileListItem headItem = new FileListItem();
                headItem.type = 0;
                headItem.label = formatMonth(shareTime);
                items.add(headItem);
            }
            FileListItem fileListItem = new FileListItem();
            fileListItem.type = 1;
            fileListItem.file = item;
            items.add(fileListItem);
        }

        // The notice is added only when some row exists, so an empty filtered list stays empty and
        // gets no footer either.
        if (filterByTime && items.size() > 0) {
            FileListItem removeHistory = new FileListItem();
            removeHistory.type = 3;
            removeHistory.label = getRemoveHistoryMessage();
            items.add(removeHistory);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is checked before the row lookup, because its index lies one past the last
        // row.
        if (hasFooter() && position == getItemCount() - 1) {
            return 2; // footer
        }

        FileListItem item = getItem(position);
        if (item == null) {
            return 0;
        }
        return item.type;
    }

    @Override
    public int getItemCount() {
        // No footer is counted when there are no rows, so an empty list shows nothing, not even
        // the loading footer.
        if (items.size() == 0) {
            return 0;
        }
        return hasFooter() ? items.size() + 1 : items.size();
    }

    @Override
    @Nullable
    public FileListItem getItem(int index) {
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    @Override
    @NonNull
    public List<FileListItem> getDataList() {
        return items;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void removeUploadingFile(String reqId, @Nullable String webFileId,
            int result) {
        removeFileByWebId(webFileId);
    }

    /**
     * Copies only the preview path onto the stored entry, and refreshes even when the web id is
     * not found.
     */
    public void updatePreviewPath(@NonNull MMZoomFile file) {
        int index = indexOfWebId(file.getWebID());
        if (index != -1) {
            files.get(index).setPicturePreviewPath(file.getPicturePreviewPath());
        }
        refreshData();
    }

    /**
     * The header label is the year, a hyphen and the month without a leading zero, in the default
     * locale and time zone.
     */
    private String formatMonth(long shareTime) {
        return new SimpleDateFormat("yyyy-M").format(new Date(shareTime));
    }

    /**
     * Unlike addOrUpdateFile, this applies no checks on deletion state, owner or type, and never
     * removes. Each file replaces the entry with its web id or is appended, and no notification is
     * sent.
     */
    public void addOrUpdateFiles(@Nullable List<MMZoomFile> files) {
        if (files == null || files.size() == 0) {
            return;
        }
        for (MMZoomFile file : files) {
            int index = indexOfWebId(file.getWebID());
            if (index == -1) {
                this.files.add(file);
            } else {
                this.files.set(index, file);
            }
        }
    }

    /**
     * Empties both lists without notifying.
     */
    public void clearAll() {
        files.clear();
        items.clear();
    }

    public boolean containsWebId(@Nullable String webId) {
        return indexOfWebId(webId) != -1;
    }

    /**
     * Returns the removed file, or null when the id is empty or absent; notifyDataSetChanged runs
     * only when something is removed.
     */
    @Nullable
    public MMZoomFile removeFileByWebId(@Nullable String webId) {
        int index = indexOfWebId(webId);
        if (index != -1) {
            MMZoomFile file = files.remove(index);
            notifyDataSetChanged();
            return file;
        }
        return null;
    }
}
