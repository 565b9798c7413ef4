/*
 * Stand-in for the meeting SDK's drag/swipe row callbacks.
 */
package us.zoom.androidlib.widget.recyclerview;

public interface ItemTouchViewHolder {
    void onItemSelected(int actionState);

    void onItemClear();
}
