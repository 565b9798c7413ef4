// Stand-in for Crashlytics (com.crashlytics.android, the Fabric SDK, not served here): the app
// calls only v(String), the short (renamed) name of setting the user identifier that crash reports
// carry. It is kept in memory and logged; no report leaves the device.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    static String userIdentifier;

    public static void v(String identifier) {
        userIdentifier = identifier;
        Log.i("Crashlytics", "user identifier " + identifier);
    }
}
