/*
 * Stand-in for the meeting SDK's screen-share choice: the name of what is shared.
 */
package com.belrozo.videobox.confapp.meeting.confhelper;

public class ShareOptionType {
    private final String name;

    public ShareOptionType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
