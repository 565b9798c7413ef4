/*
 * Stand-in for the meeting SDK's preferences: values by key, in memory for the process's life.
 */
package com.belrozo.videobox.util;

import java.util.HashMap;
import java.util.Map;

public final class PreferenceUtil {
    private static final Map<String, Integer> VALUES = new HashMap<>();

    private PreferenceUtil() {
    }

    public static int readIntValue(String key, int defaultValue) {
        Integer value = VALUES.get(key);
        return value == null ? defaultValue : value;
    }

    public static void saveIntValue(String key, int value) {
        VALUES.put(key, value);
    }
}
