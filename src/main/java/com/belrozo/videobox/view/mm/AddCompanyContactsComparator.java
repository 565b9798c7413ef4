/*
 * Orders AddCompanyContactsItem entries by sort key with a locale collator at primary strength,
 * which ignores differences such as case and accents. An empty or null sort key falls back to the
 * email, and to an empty string when that is null too, so such items sort by address.
 */
package com.belrozo.videobox.view.mm;

import androidx.annotation.NonNull;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import us.zoom.androidlib.util.StringUtil;

class AddCompanyContactsComparator implements Comparator<AddCompanyContactsItem> {

    private Collator  collator;

    public AddCompanyContactsComparator(Locale locale) {
        collator = Collator.getInstance(locale);
        collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public int compare(@NonNull AddCompanyContactsItem o1, @NonNull AddCompanyContactsItem o2) {
        String k1 = o1.getSortKey();
        String k2 = o2.getSortKey();
        if (StringUtil.isEmptyOrNull(k1)) {
            k1 = o1.getEmail();
            if (k1 == null) k1 = "";
        }
        if (StringUtil.isEmptyOrNull(k2)) {
            k2 = o2.getEmail();
            if (k2 == null) k2 = "";
        }

        // ignore the case change
        return collator.compare(k1, k2);
    }
}
