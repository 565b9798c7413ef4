/*
 * Stand-in for the meeting SDK's menu dialog: an AppCompat alert dialog listing an adapter's items
 * under a title view.
 */
package us.zoom.androidlib.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class MenuDialog {
    private MenuDialog() {
    }

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        public Builder setTitleView(View titleView) {
            setCustomTitle(titleView);
            return this;
        }
    }
}
