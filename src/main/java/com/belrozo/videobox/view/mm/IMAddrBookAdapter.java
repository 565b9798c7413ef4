/*
 * Keeps a master list of address-book items, one per jid, and a filtered list that the
 * quick-search list view actually shows. Callers add or replace items with addOrUpdateItem and
 * then call notifyDataSetChanged, which rebuilds the visible list from the show-offline setting
 * and searchKey before observers are told. Each row binds a room layout with the item's screen
 * name and presence. Each bind also appends the item's jid to a list that callers can read and
 * clear.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.drawable.IdResources;
import app.resources.drawable.LayoutResources;

import com.belrozo.videobox.ptapp.PTSettingHelper;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.PresenceStateView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import us.zoom.androidlib.util.CompatUtils;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.QuickSearchListView;

/**
 * 用于展示联系人、群的列表
 *
 */
public class IMAddrBookAdapter extends QuickSearchListView.SectionAdapter {

    private Context context;

    /**
     * Rebuilt from allItems on every notifyDataSetChanged; getCount, getItem and getView all index
     * into this list.
     */
    @NonNull
    private List<IMAddrBookItem> visibleItems = new ArrayList<>();

    /**
     * Holds every added item, at most one per jid as addOrUpdateItem enforces. It is never shown
     * directly.
     */
    @NonNull
    private List<IMAddrBookItem> allItems = new ArrayList<>();

    // 存放所有展示到界面的列表项的jid信息
    @NonNull
    private List<String> jids = new ArrayList<>();

    /**
     * Matching lower-cases only the screen name, so a key containing upper-case letters matches
     * nothing; a null or empty key turns the search filter off.
     */
    private String searchKey;

    public IMAddrBookAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        // A single row layout is used, so any convertView can be reused as a room item.
        return 1; //buddy
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        // Positions out of range give null instead of throwing.
        if (position < 0
                || position >= visibleItems.size()) {
            return null;
        }
        return visibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Nullable
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRoomView(position, convertView, parent);
    }

    /**
     * 绑定和处理room类型
     */
    @NonNull
    private View bindRoomView(int position, @Nullable View convertView,
                              ViewGroup parent) {
        View viewToUse;
        // A recycled row is reused as it is; only a missing one is inflated.
        if (convertView == null) {
            viewToUse = View.inflate(context, LayoutResources.zm_contact_room_item, null);
        } else {
            viewToUse = convertView;
        }

        IMAddrBookItem groupItem = (IMAddrBookItem) getItem(position);
        // Each bind appends the jid, so binding the same row again adds it again until clearJids
        // is called.
        jids.add(groupItem.getJid());

        TextView txtRoomName = viewToUse.findViewById(IdResources.txtRoomName);
        txtRoomName.setText(groupItem.getScreenName());

        PresenceStateView presenceStateView = viewToUse.findViewById(IdResources.presenceStateView);
        presenceStateView.setState(groupItem);

        return viewToUse;
    }

    /**
     * 查找所有列表里面对应的item的索引，找不到则返回-1
     */
    private int indexOfItem(@Nullable IMAddrBookItem item) {
        if (item == null) {
            return -1;
        }

        // A linear scan that compares jids with StringUtil.isSameString; the first match wins.
        for (int i = 0; i < allItems.size(); i++) {
            IMAddrBookItem groupItem = allItems.get(i);
            if (StringUtil.isSameString(groupItem.getJid(), item.getJid())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 添加或更新 IMAddrBookAdapter 中的数据
     */
    public void addOrUpdateItem(@Nullable IMAddrBookItem item) {
        if (item == null) {
            return;
        }

        // An existing jid keeps its place and the new item replaces it. For example, updating the
        // third item's presence leaves the order unchanged, while an unseen jid is appended.
        int index = indexOfItem(item);
        if (index == -1) {
            allItems.add(item);
        } else {
            allItems.set(index, item);
        }
    }

    /**
     * 清空数据
     */
    public void clearAll() {
        // Only the master list is cleared; the visible list keeps its rows until
        // notifyDataSetChanged filters again.
        allItems.clear();
    }

    /**
     * 清空缓存的jid信息
     */
    public void clearJids() {
        jids.clear();
    }

    /**
     * 通知更新界面
     */
    @Override
    public void notifyDataSetChanged() {
        // Filtering must run before super notifies observers, so that the list view reads the new
        // visibleItems.
        filterItems();
        super.notifyDataSetChanged();
    }

    /**
     * 获取界面展示的列表的关联的jid信息
     */
    @NonNull
    public List<String> getJids() {
        return jids;
    }

    /**
     * 过滤展示的数据，数据用于显示到列表界面
     */
    private void filterItems() {
        visibleItems.clear();
        // When showOffline is false, only items reporting desktop online pass, whether or not a
        // search key is set.
        boolean showOffline = PTSettingHelper.getShowOfflineBuddies();
        if (StringUtil.isEmptyOrNull(searchKey)) {
            if (showOffline) {
                visibleItems.addAll(allItems);
            } else {
                for (IMAddrBookItem item : allItems) {
                    if (item.getIsDesktopOnline()) {
                        visibleItems.add(item);
                    }
                }
            }
        } else {
            // Screen names are lower-cased with the default locale before the substring test;
            // items with no screen name never match.
            Locale amLocale = CompatUtils.getDefaultLocale();
            for (IMAddrBookItem item : allItems) {
                String screenName = item.getScreenName();

                if (screenName == null
                        || !screenName.toLowerCase(amLocale).contains(searchKey)) {
                    continue;
                }
                if (showOffline) {
                    visibleItems.add(item);
                } else if (item.getIsDesktopOnline()) {
                    visibleItems.add(item);
                }
            }
        }
    }

    @Override
    public String getSectionKey(Object info) {
        // Objects that are not items fall into the "*" section; items with no sort key go into the
        // empty-string section.
        String name = "*";
        if (info instanceof IMAddrBookItem) {
            String sortKey = ((IMAddrBookItem) info).getSortKey();
            name = sortKey == null ? "" : sortKey;
        }
        return name;
    }
}
