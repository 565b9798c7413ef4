/*
 * Stand-in for the meeting SDK's presence dot: green while the contact is online, grey otherwise.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PresenceStateView extends AppCompatImageView {
    private boolean online;

    public PresenceStateView(Context context) {
        this(context, null);
    }

    public PresenceStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(IMAddrBookItem item) {
        online = item != null && item.getIsDesktopOnline();
        updateView();
    }

    public void updateView() {
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        dot.getPaint().setColor(online ? 0xFF2BB24C : 0xFF9E9E9E);
        setImageDrawable(dot);
    }
}
