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

/**
 * List adapter over chat sessions; getCount and getItem read filteredItems while a search query is
 * set, otherwise items.
 */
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
     * Linear scan by session id; null id or no match gives -1.
     */
    private int indexOfSession(@Nullable String str) {
        if (str != null) {
            for (int i = 0; i < this.items.size(); i++) {
                if (str.equals(this.items.get(i).getSessionId())) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * Matches items whose lower-cased display name contains the query, so the query must already
     * be lower-cased, as filterBy does. A null query only empties filteredItems.
     */
    private void applyFilter(@Nullable String str) {
        this.searchQuery = str;
        this.filteredItems.clear();
        String str2 = this.searchQuery;
        if (str2 == null) {
            return;
        }
        Locale locale = CompatUtils.getDefaultLocale();
        for (MMSelectSessionItem mMSelectSessionItem : this.items) {
            String displayName = mMSelectSessionItem.getDisplayName();
            if (displayName != null && displayName.toLowerCase(locale).indexOf(str2) >= 0) {
                this.filteredItems.add(mMSelectSessionItem);
            }
        }
    }

    /**
     * Replaces an entry with the same session id in place, so ids stay unique in items. The
     * filtered list is rebuilt only by notifyDataSetChanged or filterBy.
     */
    public void addOrUpdateItem(@Nullable MMSelectSessionItem mMSelectSessionItem) {
        int indexOfSession = indexOfSession(mMSelectSessionItem.getSessionId());
        if (indexOfSession >= 0) {
            this.items.set(indexOfSession, mMSelectSessionItem);
        } else {
            this.items.add(mMSelectSessionItem);
        }
    }

    public void clearItems() {
        this.items.clear();
        this.filteredItems.clear();
    }

    /**
     * Sorting runs before refiltering so filteredItems follows the new order of items.
     */
    @Override
    public void notifyDataSetChanged() {
        sortItems();
        String str = this.searchQuery;
        if (str != null) {
            applyFilter(str);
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

    public int getAllItemCount() {
        return this.items.size();
    }

    /**
     * Returns true only when the session was found in items. While a query is set, a match found
     * only in filteredItems is removed there and false is returned.
     */
    public boolean removeItem(@Nullable String str) {
        int indexOfSession = indexOfSession(str);
        if (indexOfSession >= 0) {
            this.items.remove(indexOfSession);
            return true;
        }
        String str2 = this.searchQuery;
        if (str2 != null) {
            for (int i = 0; i < this.filteredItems.size(); i++) {
                MMSelectSessionItem mMSelectSessionItem = this.filteredItems.get(i);
                if (str != null && str.equals(mMSelectSessionItem.getSessionId())) {
                    this.filteredItems.remove(i);
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean isEnabled(int i) {
        Object item = getItem(i);
        if (item == null) {
            return false;
        }
        return item instanceof MMSelectSessionItem;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    public void setIconCache(MemCache<String, Drawable> memCache) {
        this.iconCache = memCache;
    }

    @Override
    public int getItemViewType(int i) {
        if (this.searchQuery != null) {
        }
        return 0;
    }

    @Override
    public int getCount() {
        // Row count follows the filtered list whenever a query is set, even if it matched nothing.
        return (this.searchQuery != null ? this.filteredItems : this.items).size();
    }

    @Override
    @Nullable
    public Object getItem(int i) {
        if (i >= 0 && i < getCount()) {
            return (this.searchQuery != null ? this.filteredItems : this.items).get(i);
        }
        return null;
    }

    /**
     * Indexes the unfiltered list regardless of any active search, unlike getItem.
     */
    @Nullable
    public MMSelectSessionItem getItemAt(int i) {
        if (i < 0 || i >= getAllItemCount()) {
            return null;
        }
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    @Nullable
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (i < 0 || i >= getCount()) {
            return null;
        }
        Object item = getItem(i);
        if (item == null) {
            return null;
        }
        if (!(item instanceof MMSelectSessionItem)) {
            return null;
        }
        return ((MMSelectSessionItem) item).bindView(this.context, view, viewGroup, this.iconCache, this.compact);
    }

    public void setCompact(boolean z) {
        this.compact = z;
    }

    /**
     * Empty or null input clears the search. Otherwise the query is trimmed and lower-cased, e.g.
     * " Bob " becomes "bob". An unchanged query skips refiltering.
     */
    public void filterBy(String str) {
        String trim;
        if (StringUtil.isEmptyOrNull(str)) {
            trim = null;
        } else {
            trim = str.trim().toLowerCase(CompatUtils.getDefaultLocale());
        }
        if (StringUtil.isSameString(this.searchQuery, trim)) {
            return;
        }
        applyFilter(trim);
        // Calls the base notify directly so the list is not re-sorted.
        super.notifyDataSetChanged();
    }
}
