/*
 * Describes one selectable session, either a group or a single contact, through fields set by its
 * setters. bindView fills a row with an avatar, the name with an account-status suffix, and
 * presence, taking live buddy data from PTApp's ZoomMessenger. It stops early when the messenger
 * or contact data is missing. containsJid and containsPhoneNumber check whether a JID or phone
 * number belongs to the session, scanning members for groups and resolving the buddy for single
 * contacts.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.octo.learnerapp.R;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.util.MemCache;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.PresenceStateView;

import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.ZMEllipsisTextView;

public class MMSelectSessionItem {
    private IMAddrBookItem addrBookItem;
    private String displayName;
    private boolean isGroup;
    private long lastActiveTime;
    private String sessionId;

    public MMSelectSessionItem() {
        new Handler();
    }

    public void onBind(String str) {
    }

    /**
     * True when there is no address book entry or its account status is 0; bindView uses this for
     * avatar opacity and title style.
     */
    private boolean isUnavailable() {
        IMAddrBookItem addrBookItem = getAddrBookItem();
        return addrBookItem == null || addrBookItem.getAccountStatus() == 0;
    }

    public IMAddrBookItem getAddrBookItem() {
        return this.addrBookItem;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public long getLastActiveTime() {
        return this.lastActiveTime;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    @Nullable
    public View bindView(@Nullable Context context, @Nullable View view, ViewGroup viewGroup, MemCache<String, Drawable> memCache, boolean z) {
        View itemView;
        if (context == null) {
            return null;
        }
        if (view != null && "MMSelectSessionListItem".equals(view.getTag())) {
            itemView = view;
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            if (inflater == null) {
                return null;
            }
            // Inflated without attaching to the parent, since the list attaches adapter rows
            // itself.
            itemView = inflater.inflate(R.layout.zm_mm_select_session_list_item, viewGroup, false);
            itemView.setTag("MMSelectSessionListItem");
        }
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        // Without a messenger, the row is returned as inflated or as its previous use left it.
        if (zoomMessenger == null) {
            return itemView;
        }
        boolean isUnavailable = isUnavailable();
        AvatarView avatarView = (AvatarView) itemView.findViewById(R.id.avatarView);
        ZMEllipsisTextView titleView = (ZMEllipsisTextView) itemView.findViewById(R.id.txtTitle);
        PresenceStateView presenceView = (PresenceStateView) itemView.findViewById(R.id.imgPresence);
        if (avatarView != null) {
            // Full opacity when isUnavailable() is true, half otherwise.
            avatarView.setAlpha(isUnavailable ? 1.0f : 0.5f);
            // A single contact without an address book entry leaves the avatar unchanged.
            if (!this.isGroup && getAddrBookItem() != null) {
                avatarView.show(getAddrBookItem().getAvatarParamsBuilder());
            } else if (this.isGroup) {
                AvatarView.AvatarParams avatarParams = new AvatarView.AvatarParams();
                avatarParams.setResource(R.drawable.zm_ic_avatar_group, null);
                avatarView.show(avatarParams);
            }
        }
        if (titleView != null) {
            String name = this.displayName;
            if (name != null) {
                // Suffix string resource shown after the name, 0 for none
                int suffixResId = 0;
                // Only single contacts get a suffix: account status 1 adds the deactivated label
                // and 2 the terminated label.
                if (!this.isGroup) {
                    IMAddrBookItem addrBookItem = getAddrBookItem();
                    if (addrBookItem != null) {
                        if (addrBookItem.getAccountStatus() == 1) {
                            suffixResId = R.string.zm_lbl_deactivated_62074;
                        } else if (addrBookItem.getAccountStatus() == 2) {
                            suffixResId = R.string.zm_lbl_terminated_62074;
                        }
                    }
                }
                titleView.setEllipsisText(name, suffixResId);
                titleView.setTextAppearance(context, isUnavailable() ? R.style.UIKitTextView_BuddyName_Normal : R.style.UIKitTextView_BuddyName_Deactivate);
            }
        }
        // The presence view is used without a null check, so the row layout must contain it.
        if (!this.isGroup) {
            IMAddrBookItem addrBookItem = getAddrBookItem();
            // These early returns leave the presence view's visibility as the reused row had it.
            if (addrBookItem == null) {
                return itemView;
            }
            // Presence comes from the messenger's buddy for the entry's JID, not from the address
            // book entry itself.
            ZoomBuddy buddyWithJID = zoomMessenger.getBuddyWithJID(addrBookItem.getJid());
            if (buddyWithJID == null) {
                return itemView;
            }
            zoomMessenger.isMyContact(addrBookItem.getJid());
            presenceView.setVisibility(View.VISIBLE);
            presenceView.setState(IMAddrBookItem.fromZoomBuddy(buddyWithJID));
            presenceView.updateView();
        } else {
            presenceView.setVisibility(View.GONE);
        }
        return itemView;
    }

    /**
     * False for a null JID, a missing messenger or an unknown group. For a group it scans the
     * members' JIDs; for a single contact it looks up the buddy by JID and compares that buddy's
     * JID with sessionId.
     */
    public boolean containsJid(@Nullable String str) {
        if (str == null) {
            return false;
        }
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return false;
        }
        if (this.isGroup) {
            ZoomGroup groupById = zoomMessenger.getGroupById(this.sessionId);
            if (groupById == null) {
                return false;
            }
            // Null members are skipped.
            int buddyCount = groupById.getBuddyCount();
            for (int i = 0; i < buddyCount; i++) {
                ZoomBuddy buddyAt = groupById.getBuddyAt(i);
                if (buddyAt != null && StringUtil.isSameString(str, buddyAt.getJid())) {
                    return true;
                }
            }
            return false;
        }
        ZoomBuddy buddyWithJID = zoomMessenger.getBuddyWithJID(str);
        if (buddyWithJID == null) {
            return false;
        }
        return StringUtil.isSameString(this.sessionId, buddyWithJID.getJid());
    }

    /**
     * Follows the same pattern as containsJid. For groups it matches members by phone number; for
     * a single contact it compares the JID of the buddy found for that number with sessionId.
     */
    public boolean containsPhoneNumber(@Nullable String str) {
        if (str == null) {
            return false;
        }
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return false;
        }
        if (this.isGroup) {
            ZoomGroup groupById = zoomMessenger.getGroupById(this.sessionId);
            if (groupById == null) {
                return false;
            }
            int buddyCount = groupById.getBuddyCount();
            for (int i = 0; i < buddyCount; i++) {
                ZoomBuddy buddyAt = groupById.getBuddyAt(i);
                if (buddyAt != null && StringUtil.isSameString(str, buddyAt.getPhoneNumber())) {
                    return true;
                }
            }
            return false;
        }
        ZoomBuddy buddyWithPhoneNumber = zoomMessenger.getBuddyWithPhoneNumber(str);
        if (buddyWithPhoneNumber == null) {
            return false;
        }
        return StringUtil.isSameString(this.sessionId, buddyWithPhoneNumber.getJid());
    }

    public void setAddrBookItem(IMAddrBookItem iMAddrBookItem) {
        this.addrBookItem = iMAddrBookItem;
    }

    public void setGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
