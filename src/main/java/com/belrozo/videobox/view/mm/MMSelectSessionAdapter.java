/*
 * Backs a list of selectable chat sessions with a full list and a filtered list; whether
 * searchQuery is non-null decides which list getCount, getItem and getView read. Items are added
 * or replaced by session id. notifyDataSetChanged then sorts the full list and rebuilds the filter
 * from it, while filterBy only rebuilds the filter. Rows are drawn by each item's bindView with
 * the adapter's context, icon cache and compact flag.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.util.MemCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import us.zoom.androidlib.util.CompatUtils;
import us.zoom.androidlib.util.StringUtil;

public class MMSelectSessionAdapter extends BaseAdapter {
    @NonNull
    private List<MMSelectSessionItem> items = new ArrayList();
    @NonNull
    private List<MMSelectSessionItem> filteredItems = new ArrayList();
    @Nullable
    private Context context = null;
    private String searchQuery = null;
    private MemCache<String, Drawable> iconCache = null;
    private boolean compact = false;

    public MMSelectSessionAdapter(@Nullable Context context) {
        this.context = context;
    }

    /**
     * Linear scan of the full list only; returns the first match, or -1 for a null id or no match.
     */
    private int indexOfSession(@Nullable String sessionId) {
        if (sessionId != null) {
            for (int i = 0; i < this.items.size(); i++) {
                if (sessionId.equals(this.items.get(i).getSessionId())) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * Expects an already lowercased query, as filterBy supplies. Each display name is lowercased
     * and matched as a substring, and items without a name never match; for example, query "an"
     * keeps "Dana" and "ANN". A null query only empties the filtered list, so reads fall back to
     * the full list.
     */
    private void applyFilter(@Nullable String query) {
        this.searchQuery = query;
        this.filteredItems.clear();
        String activeQuery = this.searchQuery;
        if (activeQuery == null) {
            return;
        }
        Locale locale = CompatUtils.getDefaultLocale();
        for (MMSelectSessionItem sessionItem : this.items) {
            String displayName = sessionItem.getDisplayName();
            if (displayName != null && displayName.toLowerCase(locale).indexOf(activeQuery) >= 0) {
                this.filteredItems.add(sessionItem);
            }
        }
    }

    /**
     * Replaces an item with the same session id in place, otherwise appends it. Neither the
     * filtered list nor the view changes until notifyDataSetChanged is called.
     */
    public void addOrUpdateItem(@Nullable MMSelectSessionItem sessionItem) {
        int indexOfSession = indexOfSession(sessionItem.getSessionId());
        if (indexOfSession >= 0) {
            this.items.set(indexOfSession, sessionItem);
        } else {
            this.items.add(sessionItem);
        }
    }

    /**
     * Does not notify observers.
     */
    public void clearItems() {
        this.items.clear();
        this.filteredItems.clear();
    }

    @Override
    public void notifyDataSetChanged() {
        // Sorting comes first so the rebuilt filtered list keeps the sorted order.
        sortItems();
        String query = this.searchQuery;
        if (query != null) {
            applyFilter(query);
        }
        super.notifyDataSetChanged();
    }

    private void sortItems() {
        Collections.sort(this.items, new DescendingCountComparator());
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Size of the full list, ignoring any filter.
     */
    public int getAllItemCount() {
        return this.items.size();
    }

    /**
     * Returns true only when the id is removed from the full list. When the id is not there but a
     * filter is active, a matching filtered entry is removed and false is still returned.
     */
    public boolean removeItem(@Nullable String sessionId) {
        int indexOfSession = indexOfSession(sessionId);
        if (indexOfSession >= 0) {
            this.items.remove(indexOfSession);
            return true;
        }
        String query = this.searchQuery;
        if (query != null) {
            for (int i = 0; i < this.filteredItems.size(); i++) {
                MMSelectSessionItem sessionItem = this.filteredItems.get(i);
                if (sessionId != null && sessionId.equals(sessionItem.getSessionId())) {
                    this.filteredItems.remove(i);
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        Object item = getItem(position);
        if (item == null) {
            return false;
        }
        return item instanceof MMSelectSessionItem;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    public void setIconCache(MemCache<String, Drawable> iconCache) {
        this.iconCache = iconCache;
    }

    @Override
    public int getItemViewType(int position) {
        if (this.searchQuery != null) {
        }
        return 0;
    }

    @Override
    public int getCount() {
        return (this.searchQuery != null ? this.filteredItems : this.items).size();
    }

    @Override
    @Nullable
    public Object getItem(int position) {
        // Bounds are checked against whichever list is active, so an out-of-range position gives
        // null.
        if (position >= 0 && position < getCount()) {
            return (this.searchQuery != null ? this.filteredItems : this.items).get(position);
        }
        return null;
    }

    /**
     * Indexes the full list, so while a filter is active its positions differ from getItem's.
     */
    @Nullable
    public MMSelectSessionItem getItemAt(int position) {
        if (position < 0 || position >= getAllItemCount()) {
            return null;
        }
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when sorting or filtering moves items.
        return position;
    }

    @Override
    @Nullable
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < 0 || position >= getCount()) {
            return null;
        }
        Object item = getItem(position);
        if (item == null) {
            return null;
        }
        if (!(item instanceof MMSelectSessionItem)) {
            return null;
        }
        return ((MMSelectSessionItem) item).bindView(this.context, convertView, parent, this.iconCache, this.compact);
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    /**
     * Null or empty input clears the filter. Otherwise the query is trimmed and lowercased, so "
     * Bo " becomes "bo", and a blank "   " becomes "", which matches every named item. An
     * unchanged query returns early, and the base notify is used, so no re-sort happens.
     */
    public void filterBy(String query) {
        String normalizedQuery;
        if (StringUtil.isEmptyOrNull(query)) {
            normalizedQuery = null;
        } else {
            normalizedQuery = query.trim().toLowerCase(CompatUtils.getDefaultLocale());
        }
        if (StringUtil.isSameString(this.searchQuery, normalizedQuery)) {
            return;
        }
        applyFilter(normalizedQuery);
        super.notifyDataSetChanged();
    }
}
