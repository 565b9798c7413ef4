/*
 * Holds the contacts shown in a selectable contact list, optionally preceded by an "everyone"
 * placeholder row while no search key is set. The placeholder shifts every list position by one,
 * so getCount, getItem and getItemViewType all test the same showPlaceholder-and-empty-key
 * condition. getView picks one of three row kinds (everyone, compact or full buddy), and buddy
 * rows record the jids they bind in recentJids, with the most recent last. Callers fill items
 * through addItem or addOrReplaceItem, may sort them and filter them by search key, and can look
 * items up or remove them by item id, email or screen name.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.drawable.DrawableResources;
import app.resources.drawable.StringResources;

import com.belrozo.videobox.util.MemCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import us.zoom.androidlib.util.CollectionsUtil;
import us.zoom.androidlib.util.CompatUtils;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.QuickSearchListView;

public class MMSelectContactsListAdapter extends QuickSearchListView.SectionAdapter {
    /**
     * Owning list view; EveryoneClickListener reads it directly and skips the call when it is
     * null.
     */
    MMSelectContactsListView view;
    /**
     * Stored by setSearchKey; while it is non-empty the placeholder row is hidden.
     */
    private String searchKey;

    @NonNull
    private List<MMSelectContactsListItem> items = new ArrayList<>();

    /**
     * When item views are built, 0 selects calendar mode and 1 selects the avatar-with-screen-name
     * mode; any other value enables neither.
     */
    private int viewMode = 0;

    private Context context;

    // 存放所有展示到界面的列表项的jid信息
    @NonNull
    private List<String> recentJids = new ArrayList<>();

    public MMSelectContactsListAdapter(@Nullable Context context,
            MMSelectContactsListView v) {
        this.context = context;
        this.view = v;
    }

    private boolean showSelectAll = false;
    private boolean showPlaceholder = false;
    private boolean compact = false;
    private MemCache<String, Bitmap> imageCache;
    private boolean showOnlineOnly = false;
    private boolean showPresence = false;

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void sortItems() {
        // Reorders items in place using the default locale; this method does not notify observers
        // itself.
        Collections.sort(this.items, new MMSelectContactsComparator(CompatUtils.getDefaultLocale()));
    }

    public void addOrReplaceItem(@Nullable MMSelectContactsListItem itemInfo) {
        // Matching is by itemId, so an existing entry keeps its position. For example, replacing
        // "b" in [a, b, c] gives [a, b', c], while a new "d" is appended.
        int idx = indexOfItemId(itemInfo.itemId);
        if (idx >= 0) {
            items.set(idx, itemInfo);
        } else {
            items.add(itemInfo);
        }
    }

    @Nullable
    public String getSectionKey(Object info) {
        // The section key is the sortKey, or the email if that is empty, or else the empty string;
        // objects that are not items also get the empty key.
        boolean hasName = (info instanceof MMSelectContactsListItem);
        String mName = "";
        if (hasName) {
            MMBuddyItem buddy = (MMSelectContactsListItem) info;
            String name = buddy.sortKey;
            if (StringUtil.isEmptyOrNull(name)) {
                name = buddy.email;
            }
            mName = name == null ? "" : name;
        }
        return mName;
    }

    public void addItem(@Nullable MMSelectContactsListItem item) {
        if (item == null) {
            return;
        }

        items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    public void clearRecentJids(){
        if(CollectionsUtil.isCollectionEmpty(recentJids)){
            return;
        }

        recentJids.clear();
    }

    @Override
    public int getViewTypeCount() {
        // Row kinds: 0 is a full buddy row, 1 is the everyone placeholder, and 2 is a compact row.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Compact mode is checked first, so it takes precedence over the placeholder test.
        if (this.compact) {
            return 2;
        }
        // The placeholder occupies position 0 only while it is enabled and no search key is set.
        if (position == 0 && this.showPlaceholder && StringUtil.isEmptyOrNull(this.searchKey)) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getCount() {
        int count = this.items.size();
        // For example, 5 items with the placeholder on and an empty key give 6 rows.
        if (this.showPlaceholder && StringUtil.isEmptyOrNull(this.searchKey)) {
            return count + 1;
        }
        return count;
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        // Steps past the placeholder row, so list position 1 maps to items index 0.
        if (this.showPlaceholder && StringUtil.isEmptyOrNull(this.searchKey)) {
            position--;
        }
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        MMSelectContactsListItem item = (MMSelectContactsListItem) getItem(position);
        // The id is derived from the itemId's hash, so items keep their id across reordering.
        // The placeholder row has no item and uses its position.
        if (item == null) {
            return position;
        }
        return item.itemId.hashCode();
    }

    @Nullable
    @Override
    public View getView(int position, View v, ViewGroup parentView) {
        // Positions outside 0 to getCount()-1 give a null view.
        View view = null;
        if (position >= 0) {
            if (position < getCount()) {
                switch (getItemViewType(position)) {
                    case 1:
                        view = createEveryoneView(position, v, parentView);
                        break;
                    case 2:
                        view = createCompactView(position, v, parentView, this.showSelectAll);
                        break;
                    case 0:
                        view = createBuddyView(position, v, parentView, this.showSelectAll, this.showOnlineOnly, this.showPresence);
                        break;
                }
            }
        }
        return view;
    }

    @NonNull
    private View createEveryoneView(int position, @Nullable View convertView, ViewGroup parentView) {
        MMSelectContactsListItemView everyoneView;

        // The fixed parts of the everyone row are set only on a new view; a recycled view of this
        // type already has them.
        if (convertView == null) {
            everyoneView = new MMSelectContactsListItemView(this.context);
            everyoneView.setHidePresencePanel(true);
            everyoneView.setCheckVisible(false);
            everyoneView.setContactsDesc(this.context.getString(StringResources.zm_lbl_notify_everyone_59554));
        } else {
            everyoneView = (MMSelectContactsListItemView) convertView;
        }
        everyoneView.bindItem((MMSelectContactsListItem) null, this.showPresence);
        everyoneView.setScreenName(this.context.getString(StringResources.zm_lbl_select_everyone));
        everyoneView.setAvatar(DrawableResources.zm_ic_avatar_group);
        // A fresh EveryoneClickListener is attached on every bind; it calls the list view's
        // onSelectEveryone.
        everyoneView.setOnClickListener(new EveryoneClickListener(this));
        return everyoneView;
    }

    private View createBuddyView(int position,
            View convertView,
            ViewGroup parentView,
            boolean showSelectAll,
            boolean selectable,
            boolean showPresence) {
        if (position < 0) {
            return null;
        }
        if (position >= getCount()) {
            return null;
        }

        MMSelectContactsListItem item = (MMSelectContactsListItem) getItem(position);
        if (item == null) {
            return null;
        }

        // Removing and then adding moves the jid to the end without duplicating it.
        recentJids.remove(item.getBuddyJid());
        recentJids.add(item.getBuddyJid());

        // Only one of the two modes can be true, since viewMode has a single value.
        boolean isCalendarMode = (this.viewMode == 0);
        boolean showAvatarScreenName = (this.viewMode == 1);

        return item.getView(context, convertView, isCalendarMode, showAvatarScreenName, this.imageCache, showSelectAll, selectable, showPresence);
    }

    private View createCompactView(int position, View convertView, ViewGroup parentView, boolean showCheck) {
        if (position < 0) {
            return null;
        }

        if (position >= getCount()) {
            return null;
        }

        MMSelectContactsListItem item = (MMSelectContactsListItem) getItem(position);
        if (item == null) {
            return null;
        }
        recentJids.remove(item.getBuddyJid());
        recentJids.add(item.getBuddyJid());

        boolean isCalendarMode = (this.viewMode == 0);
        boolean showAvatarScreenName = (this.viewMode == 1);

        // Compact rows always pass true and false for the last two flags of item.getView, whatever
        // showOnlineOnly and showPresence are.
        return item.getView(this.context, convertView, isCalendarMode, showAvatarScreenName, this.imageCache, showCheck, true, false);
    }

    public void setSearchKey(@Nullable String key) {
        // The key is stored even when it is empty, which brings the placeholder row back;
        // filtering runs only for a non-empty key.
        this.searchKey = key;
        if (StringUtil.isEmptyOrNull(key)) {
            return;
        }
        Locale locale = CompatUtils.getDefaultLocale();
        // The loop runs backwards so indices stay valid while removing. An entry is kept only if
        // the key is a substring of its lower-cased screen name or email. Removal is from items
        // itself, so a later broader key cannot bring removed entries back.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            MMBuddyItem item = this.items.get(i);

            boolean matchedScreenName = false;
            String screenName = item.screenName;
            if (screenName != null && screenName.toLowerCase(locale).contains(key)) {
                matchedScreenName = true;
            }

            boolean matchedEmail = false;
            String email = item.email;
            if (email != null && email.toLowerCase(locale).contains(key)) {
                matchedEmail = true;
            }

            if (!matchedScreenName && !matchedEmail) {
                this.items.remove(i);
            }
        }
    }

    @Nullable
    public MMSelectContactsListItem findByScreenName(@Nullable String name, int start) {
        // Uses exact, case-sensitive equality from index start onward; a start at or past the size
        // returns null.
        if (name == null || start < 0) {
            return null;
        }

        for (int i = start; i < this.items.size(); i++) {
            MMSelectContactsListItem item = this.items.get(i);
            if (name.equals(item.screenName)) {
                return item;
            }
        }

        return null;
    }

    public int indexOfItemId(@Nullable String id) {
        // Indices refer to items, not list positions, so they do not include the placeholder
        // offset.
        if (id == null) {
            return -1;
        }

        for (int i = 0; i < this.items.size(); i++) {
            MMSelectContactsListItem item = this.items.get(i);
            if (id.equals(item.itemId)) {
                return i;
            }
        }

        return -1;
    }

    public int indexOfEmail(@Nullable String email) {
        if (email == null) {
            return -1;
        }

        for (int i = 0; i < this.items.size(); i++) {
            MMSelectContactsListItem item = this.items.get(i);
            // Email matching here and in findByEmail uses isSameText, unlike the plain equals used
            // for item ids.
            if (StringUtil.isSameText(email, item.getEmail())) {
                return i;
            }
        }

        return -1;
    }

    @Nullable
    public MMSelectContactsListItem findByEmail(String email) {
        // An empty email is rejected here, whereas indexOfEmail rejects only null.
        if (StringUtil.isEmptyOrNull(email)) {
            return null;
        }

        for (MMSelectContactsListItem item : this.items) {
            if (StringUtil.isSameText(email, item.getEmail())) {
                return item;
            }
        }

        return null;
    }

    @Nullable
    public MMSelectContactsListItem findByItemId(@Nullable String itemId) {
        if (StringUtil.isEmptyOrNull(itemId)) {
            return null;
        }

        for (MMSelectContactsListItem item : this.items) {
            if (itemId.equals(item.itemId)) {
                return item;
            }
        }

        return null;
    }

    /**
     * 获取展示过的联系人的jid列表
     */
    @NonNull
    public List<String> getRecentJids() {
        return recentJids;
    }

    /**
     * Unknown or null ids leave the list unchanged.
     */
    public void removeByItemId(String itemId) {
        int idx = indexOfItemId(itemId);
        if (idx >= 0) {
            removeAt(idx);
        }
    }

    public void removeAt(int idx) {
        // Indices out of range are ignored rather than throwing.
        if (idx >= 0 && idx < this.items.size()) {
            this.items.remove(idx);
        }
    }

    public void removeByEmail(String email) {
        int idx = indexOfEmail(email);
        if (idx >= 0) {
            removeAt(idx);
        }
    }

    /**
     * Handed to every item.getView call that builds buddy and compact rows.
     */
    public void setImageCache(MemCache<String, Bitmap> imageCache) {
        this.imageCache = imageCache;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public void setShowPlaceholder(boolean showPlaceholder) {
        this.showPlaceholder = showPlaceholder;
    }

    public void setShowSelectAll(boolean showSelectAll) {
        this.showSelectAll = showSelectAll;
    }

    public void setShowPresence(boolean showPresence) {
        this.showPresence = showPresence;
    }

    public void setShowOnlineOnly(boolean showOnlineOnly) {
        this.showOnlineOnly = showOnlineOnly;
    }
}
