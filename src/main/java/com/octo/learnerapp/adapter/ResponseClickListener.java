/*
 * On click, takes the row's response id and its text with placeholders resolved by the adapter,
 * and passes both as a pair to the adapter's bubble fragment listener.
 */
package com.octo.learnerapp.adapter;

import android.view.View;

import com.octo.learnerapp.fragments.StringPairListener;
import com.octo.learnerapp.model.ResponseArray;

final class ResponseClickListener implements View.OnClickListener {
    final McqAdapter owner;
    final int position;
    ResponseClickListener(McqAdapter adapter, int position) {
        super();
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        StringPairListener listener = this.owner.getBubbleFragment();
        String id = ((ResponseArray) this.owner.getItems().get(this.position)).getId();
        McqAdapter adapter = this.owner;
        // The listener gets the text after resolvePlaceholders, not the text stored in the
        // ResponseArray.
        String text = adapter.resolvePlaceholders(((ResponseArray) adapter.getItems().get(this.position)).getText());
        listener.onPair(id, text);
    }
}
