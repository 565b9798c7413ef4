/*
 * Stand-in for the meeting SDK's contact-picker order: by sort key (or email when there is none),
 * ignoring case and accents.
 */
package com.belrozo.videobox.view.mm;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import us.zoom.androidlib.util.StringUtil;

public class MMSelectContactsComparator implements Comparator<MMSelectContactsListItem> {
    private final Collator collator;

    public MMSelectContactsComparator(Locale locale) {
        collator = Collator.getInstance(locale);
        collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public int compare(MMSelectContactsListItem first, MMSelectContactsListItem second) {
        return collator.compare(keyOf(first), keyOf(second));
    }

    private static String keyOf(MMSelectContactsListItem item) {
        String key = StringUtil.isEmptyOrNull(item.sortKey) ? item.email : item.sortKey;
        return key == null ? "" : key;
    }
}
