/*
 * Stand-in for the meeting SDK's sectioned list: only its adapter type is used.
 */
package us.zoom.androidlib.widget;

import android.widget.BaseAdapter;

public final class QuickSearchListView {
    private QuickSearchListView() {
    }

    /**
     * An adapter whose rows fall into sections by key.
     */
    public abstract static class SectionAdapter extends BaseAdapter {
        public abstract String getSectionKey(Object item);
    }
}
