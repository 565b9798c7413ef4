/*
 * Stand-in for the meeting SDK's group chat: its id and members.
 */
package com.belrozo.videobox.ptapp.mm;

import java.util.List;

public class ZoomGroup {
    private final String groupID;
    private final List<ZoomBuddy> buddies;

    public ZoomGroup(String groupID, List<ZoomBuddy> buddies) {
        this.groupID = groupID;
        this.buddies = buddies;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getBuddyCount() {
        return buddies.size();
    }

    public ZoomBuddy getBuddyAt(int index) {
        return index >= 0 && index < buddies.size() ? buddies.get(index) : null;
    }
}
