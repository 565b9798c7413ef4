/*
 * Footer of the audio option list, with a toll-free checkbox row and an edit-country link. The
 * constructor shows the toll-free row and the divider only when the owner's showTollFreeOption
 * flag is set, and routes both clicks to onClick. Tapping the row flips the checkbox and stores
 * the new value on the owner's audio option item. The edit link opens the country picker with
 * every dial-in country and the currently shown selection.
 */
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

public class TollFreeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final AudioOptionAdapter owner;
    @NonNull
    final CheckedTextView tollFreeCheckBox;

    public TollFreeViewHolder(AudioOptionAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.tollFreeCheckBox = (CheckedTextView) view.findViewById(IdResources.chkIncludeTollFree);
        View tollFreeOption = view.findViewById(IdResources.optionIncludeTollFree);
        View footerDivider = view.findViewById(IdResources.viewFooterDivider);
        int dividerVisibility = 0;
        // 0 is View.VISIBLE and 8 is View.GONE. The divider follows the same flag, so both are
        // shown or hidden together.
        tollFreeOption.setVisibility(owner.showTollFreeOption ? 0 : 8);
        if (!owner.showTollFreeOption) {
            dividerVisibility = 8;
        }
        footerDivider.setVisibility(dividerVisibility);
        view.findViewById(IdResources.optionIncludeTollFree).setOnClickListener(this);
        view.findViewById(IdResources.txtEditCountry).setOnClickListener(this);
    }

    // Every dial-in country, marked as selected when it is among the shown ones
    @NonNull
    private ArrayList<SelectDialInCountryFragment.DialInCountry> buildCountryList() {
        ArrayList<SelectDialInCountryFragment.DialInCountry> countries = new ArrayList<>();
        List<String> allCountries = this.owner.audioOptionItem.getmAllDialInCountries();
        if (allCountries == null || allCountries.isEmpty()) {
            return countries;
        }
        List<String> selectedCountries = this.owner.audioOptionItem.getmShowSelectedDialInCountries();
        // A missing selection counts as empty, so every country is then marked unselected.
        if (selectedCountries == null) {
            selectedCountries = new ArrayList<>();
        }
        for (String countryCode : this.owner.audioOptionItem.getmAllDialInCountries()) {
            countries.add(new SelectDialInCountryFragment.DialInCountry(countryCode, selectedCountries.contains(countryCode)));
        }
        return countries;
    }

    public void setTollFreeChecked(boolean checked) {
        this.tollFreeCheckBox.setChecked(checked);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(@NonNull View view) {
        int id = view.getId();
        if (id == IdResources.optionIncludeTollFree) {
            // The click lands on the row, not the checkbox, so the toggle is done here by hand and
            // then saved on the audio option item.
            boolean checked = !this.tollFreeCheckBox.isChecked();
            this.tollFreeCheckBox.setChecked(checked);
            this.owner.audioOptionItem.setIncludeTollFree(checked);
        } else if (id == IdResources.txtEditCountry) {
            FragmentHostHelper host = FragmentHostHelper.from(this.owner.context);
            // When no fragment host can be resolved from the owner's context, the click does
            // nothing.
            if (host != null) {
                SelectDialInCountryFragment.show(host, 1, buildCountryList(), this.owner.audioOptionItem.getmShowSelectedDialInCountries());
            }
        }
    }
}
