/*
 * Backs the slash-command popup list with two row kinds chosen by each item's type. Type 0 rows
 * show a command with its optional short description and group consecutive commands by owner name,
 * so the owner's avatar and name appear only at the start of each group. Other rows show a
 * last-used entry whose command text has the shown prefix removed. Avatars come from looking up
 * the owner's JID in the messenger's buddy list, and colors and sizes use the host popup's
 * context.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.IMAddrBookItem;

import java.util.ArrayList;
import java.util.List;

import com.octo.learnerapp.R;
import us.zoom.androidlib.util.UIUtil;

class SlashCommandAdapter extends BaseAdapter {
    /**
     * The popup that owns this adapter; its context supplies the avatar border color and size.
     */
    final SlashCommandPopup host;

    private Context context;
    private List<SlashCommandItem> items = new ArrayList<>();

    /**
     * The caller's list itself is kept, not a copy, so the adapter reads whatever that list holds
     * at the time of each call.
     */
    public SlashCommandAdapter(SlashCommandPopup host, Context context, List items) {
        super();
        this.host = host;
        this.items = items;
        this.context = context;
    }

    /**
     * Sets the avatar from the messenger buddy with this JID; with a null view, an empty JID, no
     * messenger or no matching contact, it returns and leaves the view's current avatar unchanged.
     */
    private void loadAvatar(@Nullable AvatarView avatarView, String jid) {
        if(avatarView == null || TextUtils.isEmpty(jid))
            return;

        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        IMAddrBookItem addrBookItem = IMAddrBookItem.fromZoomBuddy(zoomMessenger.getBuddyWithJID(jid));
        if (addrBookItem != null) {
            avatarView.setAvatarParams(addrBookItem.getAvatarParamsBuilder());
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Two row layouts; each item's type must be 0 or 1 so the list view can recycle rows by
        // type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Nullable
    @Override
    public View getView(int i, @Nullable View itemView, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        // A recycled row already has this position's type, since the list reuses rows by view
        // type, so the layout is chosen only on first inflation.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(
                    type == 0 ? R.layout.zm_mm_slash_command_item : R.layout.zm_mm_slash_command_last_item
                    , viewGroup, false);
        }

        SlashCommandItem item = (SlashCommandItem) getItem(i);
        if (type == 0) {
            View blankline = itemView.findViewById(R.id.slash_command_item_top_blank);
            AvatarView avatarView = itemView.findViewById(R.id.slash_command_item_owner_avatar);
            LinearLayout avatarLinear = itemView.findViewById(R.id.slash_command_item_owner_linear);
            TextView owner = itemView.findViewById(R.id.slash_command_item_owner);
            TextView prifix = itemView.findViewById(R.id.slash_command_item_command_profix);
            TextView command = itemView.findViewById(R.id.slash_command_item_command);
            TextView description = itemView.findViewById(R.id.slash_command_item_dec);

            // The border is styled on every bind, whether the row is new or recycled.
            avatarView.setBorderColor(ContextCompat.getColor(host.context, R.color.zm_mm_slash_popup_avatar_border_color));
            avatarView.setBorderSize(UIUtil.dip2px(host.context, 0.5f));

            // The first row always opens a group, showing the owner header without the top spacer.
            if (i == 0) {
                blankline.setVisibility(View.GONE);
                avatarLinear.setVisibility(View.VISIBLE);
                owner.setText(item.getOwnerName());
                loadAvatar(avatarView, item.getOwnerJid());
            } else if (i > 0) {
                SlashCommandItem lastitem = (SlashCommandItem) getItem(i - 1);
                // A row whose owner name matches the row above continues that group and hides its
                // header; a different owner starts a new group with a spacer. Owners A, A, B give
                // a header on row 0, nothing on row 1, and a spacer plus header on row 2.
                if (item.getOwnerName().equals(lastitem.getOwnerName())) {
                    avatarLinear.setVisibility(View.GONE);
                    blankline.setVisibility(View.GONE);
                } else {
                    avatarLinear.setVisibility(View.VISIBLE);
                    owner.setText(item.getOwnerName());
                    blankline.setVisibility(View.VISIBLE);
                    loadAvatar(avatarView, item.getOwnerJid());
                }
            } else {
                blankline.setVisibility(View.GONE);
                avatarLinear.setVisibility(View.GONE);
            }

            prifix.setText(item.getPrefix());
            if (item.getCommandInfo() != null) {
                command.setText(item.getCommandInfo().getCommand());
                // An empty short description collapses the description line rather than leaving a
                // blank one.
                if (TextUtils.isEmpty(item.getCommandInfo().getShortDescription())) {
                    description.setVisibility(View.GONE);
                } else {
                    description.setVisibility(View.VISIBLE);
                    description.setText(item.getCommandInfo().getShortDescription());
                }
            }

        } else {
            TextView titleTV = itemView.findViewById(R.id.slash_command_item_last_used_profix);
            TextView lastUsedTV = itemView.findViewById(R.id.slash_command_item_last_used);
            // The command text drops the prefix shown beside it. With prefix "/poll ", the command
            // "/poll" matches after trimming and shows nothing, while "/poll create" starts with
            // the prefix and shows "create".
            String prefix = item.getPrefix();
            titleTV.setText(prefix);
            String title = item.getCommandInfo().getCommand();
            if (TextUtils.equals(prefix.trim(), title.trim())) {
                title = "";
            } else if (title.startsWith(prefix)) {
                title = title.substring(prefix.length());
            }
            lastUsedTV.setText(title);
        }
        return itemView;
    }
}
