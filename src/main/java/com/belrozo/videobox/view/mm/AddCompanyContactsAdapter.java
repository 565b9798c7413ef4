/*
 * Backs a list widget with AddCompanyContactsItem entries that stay unique by jid. Adding an item
 * whose jid is already listed replaces it in place; otherwise the item is appended. Each row view
 * is built by the item itself from the adapter's context and the recycled view. Only one view
 * type, 0, is reported, and getView sends every valid position through getItemView.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

class AddCompanyContactsAdapter extends BaseAdapter {
    @NonNull
    private List<AddCompanyContactsItem> items = new ArrayList<AddCompanyContactsItem>();

    @Nullable
    private Context context;

    public AddCompanyContactsAdapter(@Nullable Context context) {
        this.context = context;
    }

    private View getItemView(int position, View convertView, ViewGroup parent) {
        if (position < 0 || position >= getCount()) {
            return null;
        }
        AddCompanyContactsItem item = (AddCompanyContactsItem) getItem(position);
        // The item builds or refills its own row view; the context passed along may be null, since
        // the constructor accepts a nullable one.
        convertView = item.getView(context, convertView);
        return convertView;
    }

    public void addItem(AddCompanyContactsItem addCompanyContactsItem) {
        addOrReplaceItem(addCompanyContactsItem);
    }

    /**
     * Linear scan that returns the first position whose item jid equals the argument. It returns
     * -1 for a null jid or when nothing matches, so its cost grows with the list size.
     */
    public int indexOfJid(@Nullable String jid) {
        if (jid == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); ++i) {
            if (jid.equals(items.get(i).getJid())) {
                return i;
            }
        }
        return -1;
    }

    public void addOrReplaceItem(@Nullable AddCompanyContactsItem item) {
        int index = indexOfJid(item.getJid());
        // A duplicate jid keeps its original position, so replacing a contact never reorders the
        // list.
        if (index >= 0) {
            items.set(index, item);
        } else {
            items.add(item);
        }
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    @Nullable
    public Object getItem(int position) {
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return items.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // The id is the jid's hashCode, so a contact keeps the same id after addOrReplaceItem
        // replaces its entry.
        return ((AddCompanyContactsItem) getItem(position)).getJid().hashCode();
    }

    /* (non-Javadoc)
     * @see android.widget.BaseAdapter#getItemViewType(int)
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.widget.BaseAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    @Nullable
    public View getView(int position, View convertView, ViewGroup parent) {
        // Out-of-range positions yield null instead of a view, matching the range check in
        // getItem.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        int type = getItemViewType(position);
        if (type == 0) {
            return getItemView(position, convertView, parent);
        }
        return null;
    }

    /* (non-Javadoc)
     * @see android.widget.BaseAdapter#getViewTypeCount()
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

}
