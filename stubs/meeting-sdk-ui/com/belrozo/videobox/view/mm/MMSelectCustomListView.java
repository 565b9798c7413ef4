/*
 * Stand-in for the meeting SDK's custom list picker: only its adapter type is named.
 */
package com.belrozo.videobox.view.mm;

public final class MMSelectCustomListView {
    private MMSelectCustomListView() {
    }

    public static class CustomListAdapter {
    }
}
