/*
 * Row holder for one dial-in country. It shows the country name looked up from a code and gives
 * touch feedback by switching the row's pressed state.
 */
package com.belrozo.videobox.view.schedule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.util.ZMUtils;

import app.resources.drawable.IdResources;

import us.zoom.androidlib.widget.recyclerview.ItemTouchViewHolder;

public class CountryViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
    final TextView countryView;

    @Override
    public void onItemSelected(int i) {
        // Any nonzero selection state marks the row pressed. Zero leaves the state unchanged until
        // onItemClear resets it.
        if (i != 0) {
            this.itemView.setPressed(true);
        }
    }

    @Override
    public void onItemClear() {
        this.itemView.setPressed(false);
    }

    public CountryViewHolder(AudioOptionAdapter owner, View view) {
        super(view);
        this.countryView = (TextView) view.findViewById(IdResources.txtCountry);
    }

    public void setCountry(String str) {
        this.countryView.setText(ZMUtils.getCountryName(str));
    }
}
