/*
 * Stand-in for the meeting SDK's chat member cell: avatar, name (bold for the highlighted member,
 * dimmed for a deactivated one) and a remove button.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.view.AvatarView;

public class MMChatBuddyItemView extends LinearLayout {
    private final AvatarView avatarView;
    private final TextView nameView;
    private final Button removeButton;

    public MMChatBuddyItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        avatarView = new AvatarView(context);
        nameView = new TextView(context);
        removeButton = new Button(context);
        removeButton.setText("\u00d7");
        addView(avatarView);
        addView(nameView);
        addView(removeButton);
    }

    public void setScreenName(String name) {
        nameView.setText(name);
    }

    public void setIndicators(boolean highlighted, boolean deactivated) {
        nameView.setTypeface(null, highlighted ? Typeface.BOLD : Typeface.NORMAL);
        nameView.setEnabled(!deactivated);
    }

    public void updateScreenName(String name, boolean highlighted) {
        setScreenName(name);
        nameView.setTypeface(null, highlighted ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setRemoveEnabled(boolean enabled) {
        removeButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setOnButtonRemoveClickListener(View.OnClickListener listener) {
        removeButton.setOnClickListener(listener);
    }

    public void setOnAvatarClickListener(View.OnClickListener listener) {
        avatarView.setOnClickListener(listener);
    }

    public void loadAvatar(Context context, MMBuddyItem buddy) {
        avatarView.show(new AvatarView.ParamsBuilder().setResource(0, buddy.getScreenName()));
    }
}
