/*
 * Stand-in for the meeting SDK's company contact entry: its row shows the name, or the email
 * when there is none.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import us.zoom.androidlib.util.CompatUtils;
import us.zoom.androidlib.util.SortUtil;

public class AddCompanyContactsItem {
    private final String jid;
    private final String screenName;
    private final String email;

    public AddCompanyContactsItem(String jid, String screenName, String email) {
        this.jid = jid;
        this.screenName = screenName;
        this.email = email;
    }

    public String getJid() {
        return jid;
    }

    public String getEmail() {
        return email;
    }

    public String getSortKey() {
        return SortUtil.getSortKey(screenName, CompatUtils.getDefaultLocale());
    }

    public View getView(Context context, View convertView) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setText(screenName == null || screenName.length() == 0 ? email : screenName);
        return row;
    }
}
