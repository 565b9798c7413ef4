/*
 * Stand-in for the meeting SDK's fragment host: the screen that shows a picker.
 */
package com.belrozo.videobox.fragment;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class FragmentHostHelper {
    private final FragmentManager fragmentManager;

    private FragmentHostHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * The host of an activity's context, or null for any other context.
     */
    public static FragmentHostHelper from(Context context) {
        return context instanceof FragmentActivity
                ? new FragmentHostHelper(((FragmentActivity) context).getSupportFragmentManager()) : null;
    }

    FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
