/*
 * Stand-in for the meeting SDK's "alert me when available" list: the contacts' jids, in memory.
 */
package com.belrozo.videobox.util;

import java.util.HashSet;
import java.util.Set;

public final class AlertWhenAvailableHelper {
    private static final AlertWhenAvailableHelper INSTANCE = new AlertWhenAvailableHelper();

    private final Set<String> jids = new HashSet<>();

    private AlertWhenAvailableHelper() {
    }

    public static AlertWhenAvailableHelper getInstance() {
        return INSTANCE;
    }

    public boolean isInAlertQueen(String jid) {
        return jids.contains(jid);
    }
}
