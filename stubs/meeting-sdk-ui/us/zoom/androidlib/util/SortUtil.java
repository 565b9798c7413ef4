/*
 * Stand-in for the meeting SDK's sort-key helpers: a name's sort key is its lower-cased form.
 */
package us.zoom.androidlib.util;

import java.util.Locale;

public final class SortUtil {
    private SortUtil() {
    }

    public static String getSortKey(String name, Locale locale) {
        return name == null ? "" : name.toLowerCase(locale);
    }

    public static int compareKeys(String first, String second) {
        return first.compareTo(second);
    }
}
