/*
 * Stand-in for the meeting SDK's menu adapter: one text row per item, showing its label.
 */
package us.zoom.androidlib.widget;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class ActionItemAdapter<T> extends ArrayAdapter<T> {
    /**
     * The flag of the SDK's adapter changes nothing in these plain rows.
     */
    public ActionItemAdapter(Context context, boolean flag) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public void setItems(List<T> items) {
        clear();
        addAll(items);
    }
}
