/*
 * Holds five of the app's layout ids as constants for code in this package. Each one is assigned
 * straight from the R.layout field of the same name, so the values cannot drift apart, and
 * removing a layout breaks the build here.
 */
package app.resources.drawable;

import com.octo.learnerapp.R;

/**
 * Layout resource ids, read from the app's R.
 */
public abstract class LayoutResources {
    public final static int zm_contact_room_item = R.layout.zm_contact_room_item;
    public final static int zm_item_latest_upcoming_meeting_item = R.layout.zm_item_latest_upcoming_meeting_item;
    public final static int zm_listview_label_item = R.layout.zm_listview_label_item;
    public final static int zm_reaction_emoji_dialog = R.layout.zm_reaction_emoji_dialog;
    public final static int zm_recyclerview_footer = R.layout.zm_recyclerview_footer;
}
