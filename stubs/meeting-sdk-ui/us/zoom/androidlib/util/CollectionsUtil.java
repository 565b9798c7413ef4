/*
 * Stand-in for the meeting SDK's collection checks.
 */
package us.zoom.androidlib.util;

import java.util.Collection;
import java.util.List;

public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
