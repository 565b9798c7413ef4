/*
 * Stand-in for the meeting SDK's address-book entry, made from a contact.
 */
package com.belrozo.videobox.view;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;

import us.zoom.androidlib.util.CompatUtils;
import us.zoom.androidlib.util.SortUtil;

public class IMAddrBookItem {
    private final ZoomBuddy buddy;

    private IMAddrBookItem(ZoomBuddy buddy) {
        this.buddy = buddy;
    }

    public static IMAddrBookItem fromZoomBuddy(ZoomBuddy buddy) {
        return buddy == null ? null : new IMAddrBookItem(buddy);
    }

    public String getJid() {
        return buddy.getJid();
    }

    public String getScreenName() {
        return buddy.getScreenName();
    }

    public String getSortKey() {
        return SortUtil.getSortKey(buddy.getScreenName(), CompatUtils.getDefaultLocale());
    }

    public int getAccountStatus() {
        return buddy.getAccountStatus();
    }

    public boolean getIsDesktopOnline() {
        return buddy.isDesktopOnline();
    }

    /**
     * A contact's avatar has no picture of its own here: it shows the name.
     */
    public AvatarView.ParamsBuilder getAvatarParamsBuilder() {
        return new AvatarView.ParamsBuilder().setResource(0, buddy.getScreenName());
    }
}
