/*
 * Reads the saved phone number from the app's default SharedPreferences and returns the caller's
 * fallback when the key has no value.
 */
package com.octo.learnerapp.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

public class UserPrefs {
    private final SharedPreferences prefs;

    public UserPrefs(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Shared lookup for string getters against the single default preferences file.
     */
    private String readString(String key, String fallback) {
        return this.prefs.getString(key, fallback);
    }

    /**
     * The fallback may be null, and then an unset phone_number yields null.
     */
    public String getPhoneNumber(@Nullable String fallback) {
        return readString("phone_number", fallback);
    }
}
