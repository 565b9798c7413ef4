package com.belrozo.videobox.view.mm.sessions;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.util.AlertWhenAvailableHelper;
import com.belrozo.videobox.util.UIMgr;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.mm.SessionListItem;

import app.resources.drawable.DrawableResources;
import app.resources.drawable.IdResources;
import app.resources.drawable.PluralsResources;
import app.resources.drawable.StringResources;

import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.ZMEllipsisTextView;

/**
 * Binds one chat session row: avatar, title, last message or draft, unread badges, time, and the
 * bell, E2E and mute indicators. Every view is looked up by id and may be null, so each section
 * checks its view before use.
 */
public class SessionViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private AvatarView avatarView;
    private ZMEllipsisTextView titleView;
    private TextView messageView;
    private TextView timeView;
    private TextView noteBubble;
    private PresenceStateView presenceView;
    private ImageView e2eFlagView;
    private ImageView bellView;
    private View unreadBubble;

    public SessionViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
        avatarView = itemView.findViewById(IdResources.avatarView);
        titleView = itemView.findViewById(IdResources.txtTitle);
        messageView = itemView.findViewById(IdResources.txtMessage);
        timeView = itemView.findViewById(IdResources.txtTime);
        noteBubble = itemView.findViewById(IdResources.txtNoteBubble);
        presenceView = itemView.findViewById(IdResources.imgPresence);
        e2eFlagView = itemView.findViewById(IdResources.imgE2EFlag);
        bellView = itemView.findViewById(IdResources.imgBell);
        unreadBubble = itemView.findViewById(IdResources.unreadBubble);
    }

    public void bind(@NonNull SessionListItem item) {
        // Computed before the messenger check, but only used by the title section.
        boolean isMyNotes = UIMgr.isMyNotes(item.getSessionId());
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        // With no messenger nothing is bound, so a recycled row keeps whatever the previous item
        // showed.
        if (zoomMessenger == null) {
            return;
        }

        String strContactRequestsSessionID = zoomMessenger.getContactRequestsSessionID();

        if (avatarView != null) {
            AvatarView.ParamsBuilder avatarParams = null;
            // The contact-requests session takes priority over the group and buddy cases. If none
            // of them matches, show() gets a null builder.
            if (StringUtil.isSameString(strContactRequestsSessionID, item.getSessionId())){
                avatarParams = new AvatarView.ParamsBuilder();
                avatarParams.setResource(DrawableResources.zm_im_contact_request, null);
            } else if (!item.isGroup() && item.getBuddyItem() != null){
                avatarParams = item.getBuddyItem().getAvatarParamsBuilder();
            } else if (item.isGroup()){
                avatarParams = new AvatarView.ParamsBuilder();
                avatarParams.setResource(DrawableResources.zm_ic_avatar_group, null);
            }
            avatarView.show(avatarParams);
        }

        if (titleView != null && item.getTitle() != null) {
            if (isMyNotes) {
                titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                titleView.setText(context.getString(StringResources.zm_mm_msg_my_notes_65147,
                        item.getTitle()));
            } else {
                // Stays 0 unless the buddy's account status is 1 or 2. A value of 0 means the
                // title is shown without a status label.
                int statusStringId = 0;
                String showTitle = "";
                if (item.isGroup()) {
                    if (TextUtils.equals(strContactRequestsSessionID, item.getSessionId())) {
                        showTitle = item.getTitle();
                    } else {
                        showTitle = context.getResources().getString(StringResources.zm_accessibility_group_pre_77383, item.getTitle());
                    }
                } else {
                    IMAddrBookItem imAddrBookItem = item.getBuddyItem();
                    if (imAddrBookItem != null) {
                        // account status 1 is shown as deactivated, 2 as terminated
                        if (imAddrBookItem.getAccountStatus() == 1) {
                            statusStringId = StringResources.zm_lbl_deactivated_62074;
                        } else if (imAddrBookItem.getAccountStatus() == 2) {
                            statusStringId = StringResources.zm_lbl_terminated_62074;
                        }
                    }
                    if (statusStringId == 0) {
                        showTitle = item.getTitle();
                    } else {
                        showTitle = context.getResources().getString(statusStringId, item.getTitle());
                    }
                }
                // The visible text gets the raw title plus the status string id, while the content
                // description gets the fully formatted title.
                titleView.setEllipsisText(item.getTitle(), statusStringId);
                titleView.setContentDescription(showTitle);
            }
        }

        if (messageView != null) {
            messageView.setVisibility(View.VISIBLE);
            // A draft takes priority over the last message. A null message is shown as empty text
            // so the row doesn't keep stale text.
            messageView.setText(item.hasDraft() ? item.getDraftText()
                    : (item.getMessageText() != null ? item.getMessageText() : ""));
        }

        if (unreadBubble != null) {
            // The plain "new message" dot is only for groups whose unread messages don't count
            // under the notification setting and that have no manual unread mark. The numeric
            // badge below covers every other case.
            if (item.getUnreadCountBySetting() == 0 && item.getUnreadCount() > 0
                    && item.getMarkUnreadCount() <= 0
                    && item.isGroup()
                    && !TextUtils.equals(strContactRequestsSessionID, item.getSessionId())) {
                unreadBubble.setContentDescription(context.getResources().getString(StringResources.zm_mm_lbl_new_message_14491));
                unreadBubble.setVisibility(View.VISIBLE);
            } else {
                unreadBubble.setVisibility(View.GONE);
            }
        }

        if (noteBubble != null) {
            // Groups count only the messages that count under the notification setting, while
            // one-to-one chats count every unread message. Manual unread marks are added in both
            // cases. For example, a group with 3 counted messages and 1 mark shows 4.
            int count = (item.isGroup() ? item.getUnreadCountBySetting() : item.getUnreadCount())
                    + item.getMarkUnreadCount();
            // The contact-requests session ignores the setting and the marks and shows only its
            // raw unread count.
            if (TextUtils.equals(strContactRequestsSessionID, item.getSessionId())) {
                count = item.getUnreadCount();
            }
            if (count == 0) {
                noteBubble.setVisibility(View.GONE);
            } else {
                // The badge is capped at "99+" to fit, but the spoken description still uses the
                // exact count, for example 150.
                noteBubble.setText(count > 99 ? "99+" : String.valueOf(count));
                noteBubble.setVisibility(View.VISIBLE);
                String strDescription = context.getResources().getQuantityString(PluralsResources.zm_msg_notification_unread_num_8295, count, "", count);
                noteBubble.setContentDescription(strDescription);
            }
        }

        // Skipped while the view is rendered in the layout editor.
        if (timeView != null && !timeView.isInEditMode()) {
            if (item.getTimeStamp() > 0) {
                timeView.setText(item.formatTime(context, item.getTimeStamp()));
            } else {
                timeView.setText("");
            }
        }

        if (!item.isGroup()) {
            final IMAddrBookItem addBookItem = item.getBuddyItem();
            if (addBookItem == null) {
                // These early returns also skip the mute icon at the end, so a one-to-one row
                // without a buddy keeps its previous end drawable.
                return;
            }
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(addBookItem.getJid());
            if (buddy == null) {
                return;
            }
            IMAddrBookItem.fromZoomBuddy(buddy);
            e2eFlagView.setVisibility(View.GONE);
            boolean isAlertQueen = AlertWhenAvailableHelper.getInstance().isInAlertQueen(addBookItem.getJid());
            // The bell shows only for a buddy in the alert-when-available list, and only when the
            // session is not a room.
            bellView.setVisibility((isAlertQueen & (!item.isRoom())) ? View.VISIBLE : View.GONE);
        } else {
            bellView.setVisibility(View.GONE);
            e2eFlagView.setVisibility(item.isE2EForced() ? View.VISIBLE : View.GONE);
        }

        if (titleView != null) {
            // Called on every bind so a recycled row clears the mute icon when the item is not
            // muted.
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    item.isMuted() ? DrawableResources.zm_notifications_off : 0, 0);
        }
    }
}
