// Stand-in for Crashlytics's core class under its short (renamed) name, com.crashlytics.android.a
// (the Fabric SDK, not served here): v(String) sets the user identifier, as Crashlytics.v does.
package com.crashlytics.android;

public class a {
    public static void v(String identifier) {
        Crashlytics.v(identifier);
    }
}
