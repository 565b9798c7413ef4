/*
 * Toggles one response row. It adds the row's text to the adapter's selected texts or removes it,
 * flips the row's checked flag, then redraws the list so the checkbox matches.
 */
package com.octo.learnerapp.adapter;

import android.view.View;

import com.octo.learnerapp.model.ResponseArray;

final class ResponseCheckClickListener implements View.OnClickListener {
    final ResponseArrayAdapter owner;
    final int position;
    ResponseCheckClickListener(ResponseArrayAdapter adapter, int position) {
        super();
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Membership is keyed on the response text, not on the position, so rows with equal text
        // share one selection entry.
        if (this.owner.getSelectedTexts().contains(((ResponseArray) this.owner.getResponseList().get(this.position)).getText())) {
            this.owner.getSelectedTexts().remove(((ResponseArray) this.owner.getResponseList().get(this.position)).getText());
        } else if (!this.owner.getSelectedTexts().contains(((ResponseArray) this.owner.getResponseList().get(this.position)).getText())) {
            this.owner.getSelectedTexts().add(((ResponseArray) this.owner.getResponseList().get(this.position)).getText());
        }

        ((ResponseArray) this.owner.getResponseList().get(this.position)).setChecked(!((ResponseArray) this.owner.getResponseList().get(this.position)).isChecked());
        // Rebinds every row, so the flipped checked flag shows in the checkbox.
        this.owner.notifyDataSetChanged();
    }
}
