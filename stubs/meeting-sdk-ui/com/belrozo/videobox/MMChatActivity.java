/*
 * Stand-in for the meeting SDK's chat screen: it is opened on a group chat or on a chat with one
 * contact.
 */
package com.belrozo.videobox;

import android.content.Intent;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;

import us.zoom.androidlib.app.ZMActivity;

public class MMChatActivity extends ZMActivity {
    public static void openGroupChat(ZMActivity activity, String groupId) {
        activity.startActivity(new Intent(activity, MMChatActivity.class).putExtra("groupId", groupId));
    }

    public static void openBuddyChat(ZMActivity activity, ZoomBuddy buddy) {
        activity.startActivity(new Intent(activity, MMChatActivity.class).putExtra("buddyId", buddy.getJid()));
    }
}
