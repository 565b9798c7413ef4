package com.belrozo.videobox.view.mm;

/**
 * Stand-in for the meeting SDK's custom list picker: only its adapter type is named.
 */
public final class MMSelectCustomListView {
    private MMSelectCustomListView() {
    }

    public static class CustomListAdapter {
    }
}
