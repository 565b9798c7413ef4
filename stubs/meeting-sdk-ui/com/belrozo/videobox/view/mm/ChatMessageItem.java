/*
 * Stand-in for the meeting SDK's chat row: a message, or one of the rows that a message list
 * adds around them (a time row, type 19, the anchor's header, load-more, loading, the unread
 * marker).
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.IMAddrBookItem;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageItem {
    static final int TYPE_TEXT = 0;
    static final int TYPE_TIME = 19;
    static final int TYPE_ANCHOR_HEADER = 100;
    static final int TYPE_LOAD_MORE = 101;
    static final int TYPE_LOADING = 102;
    static final int TYPE_MARKER = 103;

    public long timestamp;
    public long messageTime;
    public long serverTime;
    public long createTime;
    public long displayTime;
    public long pendingTime;
    public int messageType;
    public int messageState;
    public String sessionId;
    public String messageId;
    public String fromJid;
    public String serverMessageId;
    public String groupId;
    public boolean sameSenderAsPrevious;
    public boolean isTailMessage;
    public boolean useAlternateView;
    public boolean typeConverted;
    public boolean pending;
    public Object pendingData;
    public CharSequence message;

    private final List<EmojiCountData> emojiCountItems = new ArrayList<>();

    private static ChatMessageItem row(int type, String id, long time) {
        ChatMessageItem item = new ChatMessageItem();
        item.messageType = type;
        item.messageId = id;
        item.serverTime = time;
        item.createTime = time;
        item.displayTime = time;
        return item;
    }

    public static ChatMessageItem createAnchorHeader(long time) {
        return row(TYPE_ANCHOR_HEADER, "anchor_header" + time, time);
    }

    public static ChatMessageItem createLoadMoreItem(long time) {
        return row(TYPE_LOAD_MORE, "load_more" + time, time);
    }

    public static ChatMessageItem createLoadingItem() {
        return row(TYPE_LOADING, "loading", 0);
    }

    public static ChatMessageItem createMarkerItem(long time) {
        return row(TYPE_MARKER, "marker" + time, time);
    }

    /**
     * A text row for the message, or null without one.
     */
    public static ChatMessageItem fromZoomMessage(ZoomMessage zoomMessage, String sessionId, ZoomMessenger messenger,
                                                  boolean isChannel, boolean isThread, Context context,
                                                  IMAddrBookItem sessionBuddy, MMFileContentMgr fileContentMgr) {
        if (zoomMessage == null) {
            return null;
        }
        ChatMessageItem item = row(TYPE_TEXT, zoomMessage.getMessageID(), zoomMessage.getServerSideTime());
        item.sessionId = sessionId;
        item.serverMessageId = zoomMessage.getMessageID();
        item.fromJid = zoomMessage.getSenderID();
        item.message = zoomMessage.getBody();
        item.timestamp = zoomMessage.getServerSideTime();
        item.messageTime = zoomMessage.getServerSideTime();
        return item;
    }

    public static AbsMessageView createView(Context context, int type) {
        return new AbsMessageView(context);
    }

    public static AbsMessageView createAlternateView(Context context, int type) {
        return new AbsMessageView(context);
    }

    public static AbsMessageView createMessageView(Context context, int type) {
        return new AbsMessageView(context);
    }

    public boolean isMarkerItem() {
        return messageType == TYPE_MARKER;
    }

    /**
     * Only a message, not a row added around messages, can end a list as its tail.
     */
    public boolean canBeTail() {
        return messageType != TYPE_TIME && messageType < TYPE_ANCHOR_HEADER;
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        if (holder.itemView instanceof AbsMessageView) {
            ((AbsMessageView) holder.itemView).setMessageItem(this, false);
        }
    }

    public List<EmojiCountData> getEmojiCountItems() {
        return emojiCountItems;
    }
}
