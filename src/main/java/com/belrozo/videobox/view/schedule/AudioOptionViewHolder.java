/*
 * Holds the audio option section: a nested list of selectable audio types and a description line.
 * The constructor wires the nested list to its own option adapter and to a click listener that
 * writes the chosen type back to the owner's audio option item. bind rebuilds the options from the
 * current user profile, then shows the description only when the country can be edited.
 */
package com.belrozo.videobox.view.schedule;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUserProfile;

import app.resources.drawable.DrawableResources;
import app.resources.drawable.IdResources;
import app.resources.drawable.StringResources;

import java.util.ArrayList;

import us.zoom.androidlib.widget.optionlist.OptionItem;
import us.zoom.androidlib.widget.optionlist.OptionListAdapter;
import us.zoom.androidlib.widget.recyclerview.RecyclerItemClickListener;

public class AudioOptionViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    final OptionListAdapter adapter;
    @NonNull
    final TextView descriptionView;
    final AudioOptionAdapter owner;
    @NonNull
    final RecyclerView recyclerView;

    public AudioOptionViewHolder(AudioOptionAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.recyclerView = (RecyclerView) view.findViewById(IdResources.recyclerViewAudioOption);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        this.descriptionView = (TextView) view.findViewById(IdResources.txtDialInSelectDesc);
        this.adapter = new OptionListAdapter();
        this.recyclerView.setAdapter(this.adapter);
        // AudioOptionTouchListener reads tapped items from this holder's adapter, so the adapter
        // is created and attached before the listener can fire.
        this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(owner.context, new AudioOptionTouchListener(this, owner)));
    }

    /**
     * Option values are 0 for VoIP, 1 for telephony, 2 for both and 3 for third party. Option selectedType is
     * marked selected. With no profile the list is not rebuilt and keeps its old data.
     */
    private void buildOptions(@NonNull Context context, int selectedType) {
        PTUserProfile currentUserProfile = PTApp.getInstance().getCurrentUserProfile();
        if (currentUserProfile == null) {
            return;
        }
        ArrayList options = new ArrayList();
        // VoIP is added for any profile, so the rebuilt list is never empty.
        options.add(new OptionItem(0, context.getString(StringResources.zm_lbl_audio_option_voip), DrawableResources.zm_group_type_select, context.getString(StringResources.zm_accessibility_icon_item_selected_19247), selectedType == 0));
        // Telephony needs PSTN not to be disabled, and the combined option also needs scheduling
        // of both to be enabled. Example: a profile with PSTN on, both disabled and self telephony
        // gets options 0, 1 and 3.
        if (!currentUserProfile.isDisablePSTN()) {
            options.add(new OptionItem(1, context.getString(StringResources.zm_lbl_audio_option_telephony), DrawableResources.zm_group_type_select, context.getString(StringResources.zm_accessibility_icon_item_selected_19247), selectedType == 1));
            if (!currentUserProfile.isScheduleAudioBothDisabled()) {
                options.add(new OptionItem(2, context.getString(StringResources.zm_lbl_audio_option_voip_and_telephony), DrawableResources.zm_group_type_select, context.getString(StringResources.zm_accessibility_icon_item_selected_19247), selectedType == 2));
            }
        }
        if (currentUserProfile.hasSelfTelephony()) {
            options.add(new OptionItem(3, context.getString(StringResources.zm_lbl_audio_option_3rd_party), DrawableResources.zm_group_type_select, context.getString(StringResources.zm_accessibility_icon_item_selected_19247), selectedType == 3));
        }
        this.adapter.setData(options);
    }

    public void bind(@NonNull Context context, int selectedType) {
        buildOptions(context, selectedType);
        // 0 is View.VISIBLE and 8 is View.GONE. The flag is read after the options are rebuilt, so
        // it reflects the item's current selection.
        this.descriptionView.setVisibility(this.owner.audioOptionItem.isCanEditCountry() ? 0 : 8);
    }
}
