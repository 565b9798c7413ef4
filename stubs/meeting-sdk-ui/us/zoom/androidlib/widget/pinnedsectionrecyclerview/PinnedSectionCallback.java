/*
 * Stand-in for the meeting SDK's pinned-header test: which rows stay pinned as headers.
 */
package us.zoom.androidlib.widget.pinnedsectionrecyclerview;

public interface PinnedSectionCallback {
    boolean isPinnedPosition(int position);
}
