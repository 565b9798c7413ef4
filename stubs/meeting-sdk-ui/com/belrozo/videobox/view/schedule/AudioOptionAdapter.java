/*
 * Stand-in for the meeting SDK's audio options list of the schedule screen: the state that its
 * rows (the audio types, the dial-in countries and the toll-free footer) read and change.
 */
package com.belrozo.videobox.view.schedule;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AudioOptionAdapter {
    /**
     * The audio chosen for the meeting (0 computer, 1 telephone, 2 both, 3 third party) and its
     * dial-in countries.
     */
    public static class AudioOptionItem {
        private int selectedAudioType;
        private boolean includeTollFree;
        private final List<String> allDialInCountries = new ArrayList<>();
        private final List<String> showSelectedDialInCountries = new ArrayList<>();

        /**
         * Dial-in countries matter only while the meeting offers the telephone.
         */
        public boolean isCanEditCountry() {
            return selectedAudioType == 1 || selectedAudioType == 2;
        }

        public void setmSelectedAudioType(Integer audioType) {
            this.selectedAudioType = audioType;
        }

        public List<String> getmAllDialInCountries() {
            return allDialInCountries;
        }

        public List<String> getmShowSelectedDialInCountries() {
            return showSelectedDialInCountries;
        }

        public void setIncludeTollFree(boolean includeTollFree) {
            this.includeTollFree = includeTollFree;
        }
    }

    final Context context;
    final boolean showTollFreeOption;
    final AudioOptionItem audioOptionItem = new AudioOptionItem();
    /**
     * Whether the dial-in country rows are shown.
     */
    private boolean countryRowsShown;

    public AudioOptionAdapter(Context context, boolean showTollFreeOption) {
        this.context = context;
        this.showTollFreeOption = showTollFreeOption;
    }

    void onCanEditCountryChanged(boolean before, boolean after) {
        countryRowsShown = after;
    }
}
