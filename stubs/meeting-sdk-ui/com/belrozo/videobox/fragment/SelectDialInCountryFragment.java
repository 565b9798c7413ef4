/*
 * Stand-in for the meeting SDK's dial-in country picker: the countries by name, each checked or
 * not.
 */
package com.belrozo.videobox.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.belrozo.videobox.util.ZMUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.app.ZMDialogFragment;

public class SelectDialInCountryFragment extends ZMDialogFragment {
    /**
     * A country (ISO code) and whether it is chosen.
     */
    public static class DialInCountry implements Serializable {
        final String countryCode;
        boolean selected;

        public DialInCountry(String countryCode, boolean selected) {
            this.countryCode = countryCode;
            this.selected = selected;
        }
    }

    /**
     * The countries carry their own choice, so the list of chosen codes is not read again.
     */
    public static void show(FragmentHostHelper host, int requestCode, ArrayList<DialInCountry> countries, List<String> selectedCodes) {
        SelectDialInCountryFragment fragment = new SelectDialInCountryFragment();
        Bundle args = new Bundle();
        args.putInt("requestCode", requestCode);
        args.putSerializable("countries", countries);
        fragment.setArguments(args);
        fragment.show(host.getFragmentManager(), SelectDialInCountryFragment.class.getName());
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList<DialInCountry> countries = (ArrayList<DialInCountry>) requireArguments().getSerializable("countries");
        String[] names = new String[countries.size()];
        boolean[] checked = new boolean[countries.size()];
        for (int i = 0; i < countries.size(); i++) {
            names[i] = ZMUtils.getCountryName(countries.get(i).countryCode);
            checked[i] = countries.get(i).selected;
        }
        return new AlertDialog.Builder(requireContext())
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> countries.get(which).selected = isChecked)
                .create();
    }
}
