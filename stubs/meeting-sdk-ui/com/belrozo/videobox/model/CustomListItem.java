/*
 * Stand-in for the meeting SDK's custom list entry: its name.
 */
package com.belrozo.videobox.model;

public class CustomListItem {
    private final String name;

    public CustomListItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
