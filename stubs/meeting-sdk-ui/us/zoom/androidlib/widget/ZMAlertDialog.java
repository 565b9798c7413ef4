/*
 * Stand-in for the meeting SDK's alert dialog: its Builder is AppCompat's AlertDialog.Builder.
 */
package us.zoom.androidlib.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class ZMAlertDialog {
    private ZMAlertDialog() {
    }

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
