/*
 * Holds the messages of one thread for a RecyclerView and derives the rows actually shown. items
 * is the source list: updateItem inserts into it ordered by createTime then serverTime, and
 * addItems prepends or appends batches. rebuild turns items into displayItems by adding the anchor
 * and its header, load rows, a marker row, type-19 time rows at large time gaps, and
 * sender-grouping flags. refreshFailedMessages tracks send-failed comments of the thread; rebuild
 * leaves these out and addFailedMessages appends them at the end. Every RecyclerView callback
 * reads displayItems, so changes to items appear only after rebuild runs.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.IMAddrBookItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import us.zoom.androidlib.util.CollectionsUtil;
import us.zoom.androidlib.util.StringUtil;

public class MessageListAdapter extends ItemListAdapter {
    /**
     * Message the view is anchored on. It is kept outside items, placed at the top of displayItems
     * by rebuild, and normalized whenever it is set.
     */
    private ChatMessageItem anchorItem;
    private Context context;
    /**
     * Set by markComplete and reset by clearAll. When true, no load row follows the anchor, and a
     * marker due before the first item is skipped.
     */
    private boolean complete;
    /**
     * When set, rebuild appends a load-more row dated at the last item's displayTime.
     */
    private boolean hasPendingTail = false;
    private boolean isChannel;
    /**
     * Chooses a load-more row (true) or a loading row (false) after the anchor when history is not
     * complete.
     */
    private boolean isReversed;

    @NonNull
    private List<ChatMessageItem> items;
    private View.OnClickListener itemClickListener = new ItemClickListener(this);
    /**
     * Marker row built by setMarkerTime, or null when that time is 0. rebuild places it once,
     * before the first item with a later serverTime.
     */
    private ChatMessageItem markerItem;
    private IMAddrBookItem mwb;
    MMThreadsRecyclerView.MessageItemListener threadListener;
    private String threadRootId;
    /**
     * Send-failed comments of this thread, keyed by message ID. rebuild's main loop skips them and
     * addFailedMessages appends them.
     */
    private Map<String, ChatMessageItem> failedMessages = new HashMap<>();
    /**
     * Rows the RecyclerView actually sees. getItemCount, getItemId and binding all index this
     * list, not items.
     */
    private List<ChatMessageItem> displayItems = new ArrayList<>();
    private String sessionId;

    MessageListAdapter(@NonNull Context ctx) {
        List<ChatMessageItem> emptyItems = new ArrayList<>();
        items = emptyItems;
        complete = false;
        isReversed = false;
        context = ctx;
        // Stable IDs come from messageId hashes in getItemId.
        setHasStableIds(true);
        registerAdapterDataObserver(new ListDataObserver(this));
    }

    /**
     * Scans displayItems backwards from getItemCount() - 1, which equals its size, and returns the
     * index of the last type-19 row, or -1 if there is none.
     */
    private int findLastTimeMarkerIndex() {
        if (this.displayItems.size() == 0) {
            return -1;
        }
        for (int i = getItemCount() - 1; i >= 0; i--) {
            if (this.displayItems.get(i).messageType == 19) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Recomputes displayItems from scratch. It adds the anchor rows, then each non-failed item in
     * order with its flags, marker and time rows, then an optional trailing load-more row. When
     * there is an anchor, a time row is added at position 0. If the messenger or session cannot be
     * found, only the anchor rows remain.
     */
    final void rebuild() {
        this.displayItems.clear();
        if (this.anchorItem != null) {
            this.displayItems.add(this.anchorItem);
            this.displayItems.add(ChatMessageItem.createAnchorHeader(this.anchorItem.serverTime));
            if (!this.complete) {
                if (this.isReversed) {
                    this.displayItems.add(ChatMessageItem.createLoadMoreItem(this.anchorItem.serverTime));
                } else {
                    this.displayItems.add(ChatMessageItem.createLoadingItem());
                }
            }
        }
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        ZoomChatSession session = zoomMessenger.getSessionById(this.sessionId);
        if (session == null) {
            return;
        }
        // Starts true when there is no marker, so the check below never fires.
        boolean markerShown = this.markerItem == null;
        for (int index = 0; index < this.items.size(); index++) {
            ChatMessageItem chatMessageItem = this.items.get(index);
            if (!this.failedMessages.containsKey(chatMessageItem.messageId)) {
                chatMessageItem.sameSenderAsPrevious = false;
                if (index != 0) {
                    ChatMessageItem previousItem = this.items.get(index - 1);
                    // A message groups with the one before it only when both are from the same
                    // sender, the previous item is not a marker, and neither is marked unread in
                    // the session.
                    if (TextUtils.equals(previousItem.fromJid, chatMessageItem.fromJid) && !previousItem.isMarkerItem() && !session.isMessageMarkUnread(chatMessageItem.serverMessageId) && !session.isMessageMarkUnread(previousItem.serverMessageId)) {
                        chatMessageItem.sameSenderAsPrevious = true;
                    }
                }
                // Only the last item can be the tail, and only if canBeTail allows it.
                chatMessageItem.isTailMessage = chatMessageItem.canBeTail() && index == this.items.size() - 1;
                // Example: marker at 1000, items at 900 and 1100. At index 1 the marker and a time
                // row at 1100 are added. appendWithTimeMarker then finds that time row with no gap
                // and adds no second one. If the first item is already newer and history is
                // complete, the marker is skipped but still counts as shown.
                if (!markerShown && chatMessageItem.serverTime > this.markerItem.serverTime) {
                    if (index != 0 || !this.complete) {
                        this.displayItems.add(this.markerItem);
                        ChatMessageItem timeItem = new ChatMessageItem();
                        timeItem.sessionId = this.sessionId;
                        long time = chatMessageItem.serverTime;
                        timeItem.serverTime = time;
                        timeItem.createTime = time;
                        timeItem.displayTime = time;
                        timeItem.messageType = 19;
                        timeItem.messageId = "time" + chatMessageItem.serverTime;
                        // Keeps the message after the marker from grouping with the one before it.
                        chatMessageItem.sameSenderAsPrevious = false;
                        this.displayItems.add(timeItem);
                    }
                    markerShown = true;
                }
                appendWithTimeMarker(chatMessageItem);
            }
        }
        // Needs at least one item to take the date from.
        if (this.hasPendingTail && this.items.size() > 0) {
            this.displayItems.add(ChatMessageItem.createLoadMoreItem(this.items.get(this.items.size() - 1).displayTime));
        }
        if (this.anchorItem != null) {
            ChatMessageItem headerTimeItem = new ChatMessageItem();
            headerTimeItem.sessionId = this.sessionId;
            ChatMessageItem anchor = this.anchorItem;
            headerTimeItem.serverTime = anchor.serverTime;
            headerTimeItem.createTime = anchor.serverTime;
            headerTimeItem.displayTime = anchor.serverTime;
            headerTimeItem.messageType = 19;
            // The ID comes from the current clock, so this row gets a new ID, and so a new stable
            // item ID, on every rebuild.
            headerTimeItem.messageId = "time" + System.currentTimeMillis();
            // Inserted at 0, so it comes before the anchor rows added first.
            this.displayItems.add(0, headerTimeItem);
        }
    }

    /**
     * Forces the anchor into a fixed state: messageState 2, no pending time or data. It maps
     * certain message types to paired types, for example 3 becomes 2 with typeConverted set, and
     * 32 becomes 33. No mapped result is itself a source in a later check, so the order of checks
     * does not change the outcome.
     */
    private void normalizeItemTypes() {
        if (this.anchorItem != null) {
            this.anchorItem.messageState = 2;
            this.anchorItem.pendingTime = 0;
            this.anchorItem.pendingData = null;
            if (this.anchorItem.messageType == 1) {
                this.anchorItem.messageType = 0;
            }
            if (this.anchorItem.messageType == 3) {
                this.anchorItem.messageType = 2;
                this.anchorItem.typeConverted = true;
            }
            if (this.anchorItem.messageType == 5) {
                this.anchorItem.messageType = 4;
            }
            if (this.anchorItem.messageType == 7) {
                this.anchorItem.messageType = 6;
            }
            if (this.anchorItem.messageType == 11) {
                this.anchorItem.messageType = 10;
            }
            if (this.anchorItem.messageType == 28) {
                this.anchorItem.messageType = 27;
            }
            if (this.anchorItem.messageType == 32) {
                this.anchorItem.messageType = 33;
            }
            if (this.anchorItem.messageType == 34) {
                this.anchorItem.messageType = 35;
            }
            if (this.anchorItem.messageType == 38) {
                this.anchorItem.messageType = 37;
            }
            if (this.anchorItem.messageType == 45) {
                this.anchorItem.messageType = 46;
            }
        }
    }

    /**
     * Adds a type-19 time row before the message when there is no earlier time row, when the
     * message is more than 300000 ms after the last one, or when it is more than 999 ms before it.
     * The time used is serverTime, or createTime when serverTime is 0. Example: with the last time
     * row at 1,000,000, a message at 1,200,000 is added plainly, and one at 1,300,001 gets a new
     * time row first.
     */
    private void appendWithTimeMarker(ChatMessageItem chatMessageItem) {
        ChatMessageItem lastTimeItem;
        if (this.displayItems.size() <= 0 || findLastTimeMarkerIndex() < 0) {
            lastTimeItem = null;
        } else {
            lastTimeItem = this.displayItems.get(findLastTimeMarkerIndex());
        }
        long time = chatMessageItem.serverTime != 0 ? chatMessageItem.serverTime : chatMessageItem.createTime;
        // A new time marker is inserted when the message is more than five minutes after the last marker
        if (lastTimeItem == null || time - lastTimeItem.serverTime > 300000 || time + 999 < lastTimeItem.serverTime) {
            ChatMessageItem timeItem = new ChatMessageItem();
            timeItem.sessionId = this.sessionId;
            timeItem.createTime = time;
            timeItem.messageType = 19;
            timeItem.serverTime = time;
            timeItem.messageId = "time" + time;
            // A message with ID TIMED_CHAT_MSG_ID still breaks grouping but gets no time row of
            // its own.
            if (!TextUtils.equals(chatMessageItem.messageId, "TIMED_CHAT_MSG_ID")) {
                this.displayItems.add(timeItem);
            }
            chatMessageItem.sameSenderAsPrevious = false;
            this.displayItems.add(chatMessageItem);
            return;
        }
        this.displayItems.add(chatMessageItem);
    }

    /**
     * Appends every tracked failure, sorted by TimeStampComparator, to the end of displayItems. It
     * does not clear first, so a second call without a rebuild in between adds the rows twice.
     */
    final void addFailedMessages() {
        List<ChatMessageItem> failedItems = new ArrayList<>(this.failedMessages.values());
        if (!CollectionsUtil.isCollectionEmpty(failedItems)) {
            Collections.sort(failedItems, new TimeStampComparator(this));
            for (ChatMessageItem item : failedItems) {
                this.displayItems.add(item);
            }
        }
    }

    /**
     * Syncs failedMessages with the messenger's send-failed IDs for the session. An empty or null
     * result clears the map, and IDs no longer failing are dropped. New IDs are added only when
     * the message is a comment in threadRootId and converts to an item. Existing entries are kept,
     * not rebuilt. The map is left unchanged when the messenger or session is missing.
     */
    final void refreshFailedMessages() {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        List sendFailedMessages = zoomMessenger.getSendFailedMessages(this.sessionId);
        if (CollectionsUtil.isCollectionEmpty(sendFailedMessages)) {
            this.failedMessages.clear();
            return;
        }
        // The set drops repeated IDs before lookup.
        Set failedIds = new HashSet(sendFailedMessages);
        if (!CollectionsUtil.isCollectionEmpty(failedIds)) {
            ZoomChatSession session = zoomMessenger.findSessionById(this.sessionId);
            if (session != null) {
                // Iterates a copy of the keys, because removing from the map while iterating its
                // key set would throw ConcurrentModificationException.
                for (String trackedId : new ArrayList<>(this.failedMessages.keySet())) {
                    if (!failedIds.contains(trackedId)) {
                        this.failedMessages.remove(trackedId);
                    }
                }
                MMFileContentMgr zoomFileContentMgr = PTApp.getInstance().getZoomFileContentMgr();
                Iterator it = failedIds.iterator();
                while (it.hasNext()) {
                    String failedId = (String) it.next();
                    if (!this.failedMessages.containsKey(failedId)) {
                        ZoomMessage message = session.getMessageById(failedId);
                        if (message != null) {
                            if (message.isComment() && TextUtils.equals(message.getThreadID(), this.threadRootId)) {
                                ChatMessageItem chatMessageItem = ChatMessageItem.fromZoomMessage(message, this.sessionId, zoomMessenger, this.isChannel, true, this.context, this.mwb, zoomFileContentMgr);
                                if (chatMessageItem != null) {
                                    this.failedMessages.put(failedId, chatMessageItem);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Searches items only, not the anchor or rows that exist only for display.
     */
    private int indexOfMessageId(String messageId) {
        if (messageId == null) {
            return -1;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (TextUtils.equals(messageId, this.items.get(i).messageId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first item whose serverTime equals time exactly, or null.
     */
    ChatMessageItem findItemByTime(long time) {
        for (ChatMessageItem chatMessageItem : this.items) {
            if (time == chatMessageItem.serverTime) {
                return chatMessageItem;
            }
        }
        return null;
    }

    /**
     * Returns null outside the bounds of displayItems instead of throwing.
     */
    ChatMessageItem getDisplayItem(int position) {
        if (this.displayItems == null) {
            return null;
        }
        if (position < 0 || position >= this.displayItems.size()) {
            return null;
        }
        return this.displayItems.get(position);
    }

    /**
     * Returns null for an empty group ID; otherwise returns a possibly empty list in items order.
     */
    @Nullable
    public List<ChatMessageItem> getItemsByGroupId(String groupId) {
        if (StringUtil.isEmptyOrNull(groupId)) {
            return null;
        }
        List<ChatMessageItem> groupItems = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            ChatMessageItem chatMessageItem = this.items.get(i);
            if (groupId.equals(chatMessageItem.groupId)) {
                groupItems.add(chatMessageItem);
            }
        }
        return groupItems;
    }

    /**
     * Returns the item with the greatest createTime, with ties broken by greater serverTime,
     * ignoring alternate-view items. It returns null when no item qualifies.
     */
    ChatMessageItem getOldestItem() {
        ChatMessageItem result = null;
        for (ChatMessageItem candidate : this.items) {
            if (!candidate.useAlternateView) {
                if (result == null || candidate.createTime > result.createTime || (candidate.createTime == result.createTime && candidate.serverTime > result.serverTime)) {
                    result = candidate;
                }
            }
        }
        return result;
    }

    int getListSize() {
        return this.items.size();
    }

    public boolean isComplete() {
        return this.complete;
    }

    boolean isItemsEmpty() {
        return this.items.isEmpty();
    }

    /**
     * Drops items with createTime strictly below time. displayItems changes only on the next
     * rebuild.
     */
    void removeOlderThan(long time) {
        Iterator<ChatMessageItem> it = this.items.iterator();
        while (it.hasNext()) {
            if (it.next().createTime < time) {
                it.remove();
            }
        }
    }

    /**
     * Removes and returns only the first item with this ID.
     */
    ChatMessageItem removeById(String messageId) {
        if (messageId == null) {
            return null;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (messageId.equals(this.items.get(i).messageId)) {
                return this.items.remove(i);
            }
        }
        return null;
    }

    void clearPendingTail() {
        this.hasPendingTail = false;
    }

    void removeByIds(Set<String> messageIds) {
        if (!CollectionsUtil.isCollectionEmpty(messageIds)) {
            Iterator<ChatMessageItem> it = this.items.iterator();
            while (it.hasNext()) {
                if (messageIds.contains(it.next().messageId)) {
                    it.remove();
                }
            }
        }
    }

    public void markComplete() {
        this.complete = true;
    }

    public void setReversed(boolean reversed) {
        this.isReversed = reversed;
    }

    /**
     * rebuild and refreshFailedMessages look the session up by this ID, and failures are filtered
     * by threadRootId.
     */
    public void setSessionInfo(@NonNull String sessionId, IMAddrBookItem addrBookItem, boolean channel, @NonNull String threadRootId) {
        this.sessionId = sessionId;
        this.mwb = addrBookItem;
        this.isChannel = channel;
        this.threadRootId = threadRootId;
    }

    /**
     * The anchor is normalized at once; passing null clears it.
     */
    public void setAnchorItem(ChatMessageItem chatMessageItem) {
        this.anchorItem = chatMessageItem;
        normalizeItemTypes();
    }

    /**
     * The new type is set after normalization. An anchor replaced through setAnchorItem or
     * updateItem is a new object without these changes.
     */
    void markAnchorPending() {
        if (this.anchorItem != null) {
            this.anchorItem.pending = true;
            this.anchorItem.messageType = 48;
        }
    }

    void noteItem(ChatMessageItem chatMessageItem) {
    }

    void setThreadListener(MMThreadsRecyclerView.MessageItemListener messageItemListener) {
        this.threadListener = messageItemListener;
    }

    /**
     * A time of 0 removes the marker.
     */
    void setMarkerTime(long time) {
        this.markerItem = time == 0 ? null : ChatMessageItem.createMarkerItem(time);
        notifyDataSetChanged();
    }

    /**
     * An item with the anchor's ID replaces the anchor and never enters items. Otherwise a listed
     * ID is replaced in place, and a new one is inserted unless updateOnly is set. It goes before
     * the first item with a later createTime, or the same createTime and a later serverTime.
     * Example: with items (10), (20, s2), (20, s5), a new (20, s3) goes at index 2.
     */
    void updateItem(ChatMessageItem chatMessageItem, boolean updateOnly) {
        if (chatMessageItem != null) {
            if (this.anchorItem == null || !TextUtils.equals(chatMessageItem.messageId, this.anchorItem.messageId)) {
                int indexOfMessageId = indexOfMessageId(chatMessageItem.messageId);
                if (indexOfMessageId >= 0) {
                    this.items.set(indexOfMessageId, chatMessageItem);
                } else if (!updateOnly) {
                    int insertIndex = -1;
                    int index = 0;
                    while (true) {
                        if (index < this.items.size()) {
                            ChatMessageItem existing = this.items.get(index);
                            if (existing.createTime <= chatMessageItem.createTime && (existing.createTime != chatMessageItem.createTime || existing.serverTime <= chatMessageItem.serverTime)) {
                                index++;
                            } else {
                                insertIndex = index;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (insertIndex < 0) {
                        this.items.add(chatMessageItem);
                    } else {
                        this.items.add(insertIndex, chatMessageItem);
                    }
                }
            } else {
                this.anchorItem = chatMessageItem;
                normalizeItemTypes();
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.displayItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns -1 out of range; otherwise returns the messageId hash, so two IDs with equal
        // hashes share an item ID.
        if (position < 0 || position > this.displayItems.size() - 1) {
            return -1;
        }
        ChatMessageItem chatMessageItem = this.displayItems.get(position);
        if (chatMessageItem == null || chatMessageItem.messageId == null) {
            return super.getItemId(position);
        }
        return (long) chatMessageItem.messageId.hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessageItem itemAt = getItemAt(position);
        int viewType = 0;
        if (itemAt != null) {
            viewType = itemAt.messageType;
            // Alternate views use view types offset by 10000
            if (itemAt.useAlternateView) {
                viewType += 10000;
            }
        }
        return viewType;
    }

    void setPendingTail() {
        this.hasPendingTail = true;
    }

    /**
     * Reverses a batch whose first createTime is later than its last, so it enters oldest first;
     * only the two ends are compared and the caller's list is reversed in place. Mode 1 prepends
     * the batch, mode 2 appends it, and any other mode adds nothing.
     */
    void addItems(List<ChatMessageItem> newItems, int mode) {
        if (!CollectionsUtil.isCollectionEmpty(newItems)) {
            if (newItems.size() > 1 && newItems.get(0).createTime > newItems.get(newItems.size() - 1).createTime) {
                Collections.reverse(newItems);
            }
            if (mode == 1) {
                this.items.addAll(0, newItems);
            } else if (mode == 2) {
                this.items.addAll(newItems);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ChatMessageItem itemAt = getItemAt(position);
        if (itemAt != null) {
            itemAt.bindViewHolder(viewHolder);
            // The listener hears about each item after it is bound.
            if (this.threadListener != null) {
                this.threadListener.onMessageBound(itemAt);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbsMessageView absMessageView;
        // Types of 10000 and above are alternate views, whose base type is recovered by removing
        // the offset. setupView is called only on normal views.
        if (viewType >= 10000) {
            absMessageView = ChatMessageItem.createAlternateView(this.context, viewType - 10000);
        } else {
            absMessageView = ChatMessageItem.createView(this.context, viewType);
            absMessageView.setupView();
        }
        // Views of type 53 also get the item click listener.
        if (viewType == 53) {
            absMessageView.setOnClickListener(this.itemClickListener);
        }
        // A null view is replaced by an empty View so a holder is still returned, and listeners
        // are attached only to a real message view.
        MessageViewHolder messageViewHolder = new MessageViewHolder(this, absMessageView == null ? new View(this.context) : absMessageView);
        if (absMessageView != null) {
            absMessageView.setOnShowContextMenuListener(this.threadListener);
            absMessageView.setOnClickMessageListener(this.threadListener);
            absMessageView.setOnClickStatusImageListener(this.threadListener);
            absMessageView.setOnClickAvatarListener(this.threadListener);
            absMessageView.setOnClickCancelListenter(this.threadListener);
            absMessageView.setOnLongClickAvatarListener(this.threadListener);
            absMessageView.setOnClickAddonListener(this.threadListener);
            absMessageView.setOnClickMeetingNOListener(this.threadListener);
            absMessageView.setmOnClickActionListener(this.threadListener);
            absMessageView.setmOnClickActionMoreListener(this.threadListener);
            absMessageView.setOnClickLinkPreviewListener(this.threadListener);
            absMessageView.setmOnClickGiphyBtnListener(this.threadListener);
            absMessageView.setmOnClickTemplateActionMoreListener(this.threadListener);
            absMessageView.setmOnClickTemplateListener(this.threadListener);
            absMessageView.setOnClickReactionLabelListener(this.threadListener);
        }
        return messageViewHolder;
    }

    /**
     * Leaves displayItems, the anchor, the marker and tracked failures as they are.
     */
    void clearAll() {
        this.items.clear();
        this.complete = false;
    }

    /**
     * Time rows copy their message's serverTime and sit before it, so the position found can be
     * that time row rather than the message.
     */
    int findPositionByTime(long time) {
        if (time <= 0) {
            return -1;
        }
        for (int i = 0; i < this.displayItems.size(); i++) {
            if (time == this.displayItems.get(i).serverTime) {
                return i;
            }
        }
        return -1;
    }

    int findPositionById(String messageId) {
        if (messageId == null) {
            return -1;
        }
        for (int i = 0; i < this.displayItems.size(); i++) {
            if (TextUtils.equals(messageId, this.displayItems.get(i).messageId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Checks the anchor first, then returns the first display row with this serverTime for which
     * isMarkerItem is false.
     */
    ChatMessageItem findMessageByTime(long time) {
        if (this.anchorItem != null && time == this.anchorItem.serverTime) {
            return this.anchorItem;
        }
        for (int i = 0; i < this.displayItems.size(); i++) {
            ChatMessageItem chatMessageItem = this.displayItems.get(i);
            if (chatMessageItem.serverTime == time && !chatMessageItem.isMarkerItem()) {
                return chatMessageItem;
            }
        }
        return null;
    }

    List<ChatMessageItem> getItemsCopy() {
        return new ArrayList<>(this.items);
    }

    /**
     * Returns the item with the smallest createTime, with ties broken by smaller serverTime,
     * ignoring alternate-view items.
     */
    ChatMessageItem getLatestItem() {
        ChatMessageItem result = null;
        for (ChatMessageItem candidate : this.items) {
            if (!candidate.useAlternateView) {
                if (result == null || candidate.createTime < result.createTime || (candidate.createTime == result.createTime && candidate.serverTime < result.serverTime)) {
                    result = candidate;
                }
            }
        }
        return result;
    }

    /**
     * getItemCount is the size of displayItems, so this matches getDisplayItem.
     */
    public ChatMessageItem getItemAt(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        return this.displayItems.get(position);
    }

    /**
     * Checks the anchor first, then items. Rows that exist only for display and tracked failures
     * are not searched.
     */
    ChatMessageItem findItemById(String messageId) {
        if (this.anchorItem != null && TextUtils.equals(messageId, this.anchorItem.messageId)) {
            return this.anchorItem;
        }
        for (ChatMessageItem chatMessageItem : this.items) {
            if (TextUtils.equals(messageId, chatMessageItem.messageId)) {
                return chatMessageItem;
            }
        }
        return null;
    }
}
