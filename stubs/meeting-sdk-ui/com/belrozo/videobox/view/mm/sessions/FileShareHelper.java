/*
 * Stand-in for the meeting SDK's share sheet: it lists the chats the file is shared in.
 */
package com.belrozo.videobox.view.mm.sessions;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public final class FileShareHelper {
    private FileShareHelper() {
    }

    public static void showShareActions(Context context, String fileId, ArrayList<String> sessionIds, ArrayList<String> sessionNames) {
        ArrayList<String> names = sessionNames == null || sessionNames.isEmpty() ? sessionIds : sessionNames;
        new AlertDialog.Builder(context)
                .setItems(names.toArray(new String[0]), null)
                .show();
    }
}
