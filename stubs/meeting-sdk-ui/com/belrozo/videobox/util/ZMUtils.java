/*
 * Stand-in for the meeting SDK's country names.
 */
package com.belrozo.videobox.util;

import java.util.Locale;

public final class ZMUtils {
    private ZMUtils() {
    }

    /**
     * The country's name, in the device's language, for its ISO code ("DE" gives "Germany").
     */
    public static String getCountryName(String countryCode) {
        return new Locale("", countryCode).getDisplayCountry();
    }
}
