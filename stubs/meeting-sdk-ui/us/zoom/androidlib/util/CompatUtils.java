/*
 * Stand-in for the meeting SDK's compatibility helpers.
 */
package us.zoom.androidlib.util;

import java.util.Locale;

public final class CompatUtils {
    private CompatUtils() {
    }

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }
}
