package com.belrozo.videobox.view.schedule;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.fragment.SelectDialInCountryFragment;
import com.belrozo.videobox.fragment.FragmentHostHelper;

import app.resources.drawable.IdResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Footer row of the audio options list, holding the toll-free checkbox and the edit-country link.
 */
public class TollFreeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final AudioOptionAdapter owner;
    @NonNull
    final CheckedTextView tollFreeCheckBox;

    public TollFreeViewHolder(AudioOptionAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.tollFreeCheckBox = (CheckedTextView) view.findViewById(IdResources.chkIncludeTollFree);
        View findViewById = view.findViewById(IdResources.optionIncludeTollFree);
        View findViewById2 = view.findViewById(IdResources.viewFooterDivider);
        int i = 0;
        // The option and the divider below it are both shown (0) or hidden (8) together by
        // showTollFreeOption.
        findViewById.setVisibility(owner.showTollFreeOption ? 0 : 8);
        if (!owner.showTollFreeOption) {
            i = 8;
        }
        findViewById2.setVisibility(i);
        view.findViewById(IdResources.optionIncludeTollFree).setOnClickListener(this);
        view.findViewById(IdResources.txtEditCountry).setOnClickListener(this);
    }

    // Every dial-in country, marked as selected when it is among the shown ones
    @NonNull
    private ArrayList<SelectDialInCountryFragment.DialInCountry> buildCountryList() {
        // Returns an empty list when there are no dial-in countries. A null selected list is
        // treated as "nothing selected".
        ArrayList<SelectDialInCountryFragment.DialInCountry> arrayList = new ArrayList<>();
        List<String> list = this.owner.audioOptionItem.getmAllDialInCountries();
        if (list == null || list.isEmpty()) {
            return arrayList;
        }
        List<String> list2 = this.owner.audioOptionItem.getmShowSelectedDialInCountries();
        if (list2 == null) {
            list2 = new ArrayList<>();
        }
        for (String str : this.owner.audioOptionItem.getmAllDialInCountries()) {
            arrayList.add(new SelectDialInCountryFragment.DialInCountry(str, list2.contains(str)));
        }
        return arrayList;
    }

    public void setTollFreeChecked(boolean z) {
        this.tollFreeCheckBox.setChecked(z);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(@NonNull View view) {
        int id = view.getId();
        if (id == IdResources.optionIncludeTollFree) {
            // The whole option row toggles the checkbox, and the new state is written to the item
            // right away.
            boolean z = !this.tollFreeCheckBox.isChecked();
            this.tollFreeCheckBox.setChecked(z);
            this.owner.audioOptionItem.setIncludeTollFree(z);
        } else if (id == IdResources.txtEditCountry) {
            FragmentHostHelper host = FragmentHostHelper.from(this.owner.context);
            if (host != null) {
                // Request code 1 identifies this country picker when its result comes back.
                SelectDialInCountryFragment.show(host, 1, buildCountryList(), this.owner.audioOptionItem.getmShowSelectedDialInCountries());
            }
        }
    }
}
