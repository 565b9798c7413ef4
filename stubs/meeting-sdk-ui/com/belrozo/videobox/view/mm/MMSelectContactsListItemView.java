/*
 * Stand-in for the meeting SDK's contact-picker row: avatar, presence dot, name, description and
 * a check box.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;

public class MMSelectContactsListItemView extends LinearLayout {
    private final AvatarView avatarView;
    private final PresenceStateView presenceView;
    private final TextView nameView;
    private final TextView descView;
    private final CheckBox checkBox;
    private boolean hidePresencePanel;

    public MMSelectContactsListItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        avatarView = new AvatarView(context);
        presenceView = new PresenceStateView(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        nameView = new TextView(context);
        descView = new TextView(context);
        texts.addView(nameView);
        texts.addView(descView);
        checkBox = new CheckBox(context);
        addView(avatarView);
        addView(presenceView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(checkBox);
    }

    public void setHidePresencePanel(boolean hide) {
        hidePresencePanel = hide;
        presenceView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setCheckVisible(boolean visible) {
        checkBox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setContactsDesc(String desc) {
        descView.setText(desc);
        descView.setVisibility(desc == null || desc.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * A null item clears the row.
     */
    public void bindItem(MMSelectContactsListItem item, boolean showPresence) {
        setScreenName(item == null ? null : item.getScreenName());
        presenceView.setVisibility(showPresence && !hidePresencePanel && item != null ? View.VISIBLE : View.GONE);
        avatarView.show(item == null ? null : new AvatarView.ParamsBuilder().setResource(0, item.getScreenName()));
    }

    public void setScreenName(String name) {
        nameView.setText(name);
    }

    public void setAvatar(int resource) {
        avatarView.setImageResource(resource);
    }
}
