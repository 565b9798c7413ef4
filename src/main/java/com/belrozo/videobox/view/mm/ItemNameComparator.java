/*
 * Orders custom list items by name, comparing the sort keys that SortUtil derives from each name
 * under the current default locale; the adapter argument is accepted but not kept.
 */
package com.belrozo.videobox.view.mm;

import androidx.annotation.NonNull;

import java.util.Comparator;

import us.zoom.androidlib.util.CompatUtils;
import us.zoom.androidlib.util.SortUtil;

class ItemNameComparator implements Comparator<com.belrozo.videobox.model.CustomListItem> {
    ItemNameComparator(MMSelectCustomListView.CustomListAdapter adapter) {
    }

    @Override // java.util.Comparator
    public int compare(@NonNull com.belrozo.videobox.model.CustomListItem m, com.belrozo.videobox.model.CustomListItem n) {
        return SortUtil.compareKeys(SortUtil.getSortKey(m.getName(), CompatUtils.getDefaultLocale()), SortUtil.getSortKey(n.getName(), CompatUtils.getDefaultLocale()));
    }
}
