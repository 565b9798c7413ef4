package us.zoom.androidlib.widget.recyclerview;

/**
 * Stand-in for the meeting SDK's drag/swipe row callbacks.
 */
public interface ItemTouchViewHolder {
    void onItemSelected(int actionState);

    void onItemClear();
}
