package com.octo.learnerapp.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

public class UserPrefs {
    private final SharedPreferences prefs;

    /**
     * Uses the default shared preferences file for this context.
     */
    public UserPrefs(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private String readString(String str, String str2) {
        return this.prefs.getString(str, str2);
    }

    /**
     * Returns the given fallback, which may be null, when no phone number is stored.
     */
    public String getPhoneNumber(@Nullable String str) {
        return readString("phone_number", str);
    }
}
