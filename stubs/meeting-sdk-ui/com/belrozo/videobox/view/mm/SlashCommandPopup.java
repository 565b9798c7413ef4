/*
 * Stand-in for the meeting SDK's slash-command popup: the context its list is drawn in.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;

public class SlashCommandPopup {
    public Context context;

    public SlashCommandPopup(Context context) {
        this.context = context;
    }
}
