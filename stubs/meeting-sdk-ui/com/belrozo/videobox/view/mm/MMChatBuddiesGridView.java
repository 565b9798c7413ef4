/*
 * Stand-in for the meeting SDK's chat member grid: it hands its cells' actions to its host.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.widget.GridView;

public class MMChatBuddiesGridView extends GridView {
    public interface Listener {
        void onClickRemoveButton();

        void onClear();

        void onAddBuddy(MMBuddyItem buddy);

        void onRemoveBuddy(MMBuddyItem buddy);
    }

    public Listener listener;

    public MMChatBuddiesGridView(Context context) {
        super(context);
    }

    public void onClickRemoveButton() {
        if (listener != null) {
            listener.onClickRemoveButton();
        }
    }

    public void onClear() {
        if (listener != null) {
            listener.onClear();
        }
    }

    public void onAddBuddy(MMBuddyItem buddy) {
        if (listener != null) {
            listener.onAddBuddy(buddy);
        }
    }

    public void onRemoveBuddy(MMBuddyItem buddy) {
        if (listener != null) {
            listener.onRemoveBuddy(buddy);
        }
    }
}
