/*
 * Stand-in for the meeting SDK's contact picker list: choosing everyone checks every row.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.widget.ListView;

public class MMSelectContactsListView extends ListView {
    public MMSelectContactsListView(Context context) {
        super(context);
        setChoiceMode(CHOICE_MODE_MULTIPLE);
    }

    public void onSelectEveryone() {
        for (int i = 0; i < getCount(); i++) {
            setItemChecked(i, true);
        }
    }
}
