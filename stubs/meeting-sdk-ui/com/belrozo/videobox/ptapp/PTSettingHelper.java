/*
 * Stand-in for the meeting SDK's chat settings, read from the preferences (offline contacts are
 * shown unless the setting is 0).
 */
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.util.PreferenceUtil;

public final class PTSettingHelper {
    private PTSettingHelper() {
    }

    public static boolean getShowOfflineBuddies() {
        return PreferenceUtil.readIntValue("show_offline_buddies", 1) != 0;
    }
}
