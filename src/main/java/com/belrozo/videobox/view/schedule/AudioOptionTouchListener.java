/*
 * Handles a tap on a row of the audio option list. It looks up the tapped option in the holder's
 * option adapter and stores its value as the selected audio type on the owner's audio option item.
 * It then reports whether that change switched the country-edit flag.
 */
package com.belrozo.videobox.view.schedule;

import android.view.View;

import us.zoom.androidlib.widget.optionlist.OptionItem;
import us.zoom.androidlib.widget.recyclerview.RecyclerItemClickListener;

class AudioOptionTouchListener implements RecyclerItemClickListener.OnItemClickListener {
    final AudioOptionViewHolder holder;

    AudioOptionTouchListener(AudioOptionViewHolder audioOptionViewHolder, AudioOptionAdapter audioOptionAdapter) {
        this.holder = audioOptionViewHolder;
    }

    @Override
    public void onItemClick(View view, int i) {
        OptionItem item = this.holder.adapter.getItem(i);
        if (item != null) {
            // The flag is read before and after the change, so the owner receives both values and
            // can compare them.
            boolean isCanEditCountry = this.holder.owner.audioOptionItem.isCanEditCountry();
            this.holder.owner.audioOptionItem.setmSelectedAudioType((Integer) item.getValue());
            boolean isCanEditCountry2 = this.holder.owner.audioOptionItem.isCanEditCountry();
            this.holder.owner.onCanEditCountryChanged(isCanEditCountry, isCanEditCountry2);
        }
    }
}
