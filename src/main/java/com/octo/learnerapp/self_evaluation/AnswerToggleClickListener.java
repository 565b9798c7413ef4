/*
 * Multi-select toggle for one answer row. A tap flips the option's key in the adapter's
 * selected-key set and flips its checked flag, redraws the list, then reports whether any option
 * is still selected.
 */
package com.octo.learnerapp.self_evaluation;

import android.view.View;

import com.octo.learnerapp.model.AnsOption;

final class AnswerToggleClickListener implements View.OnClickListener {
    final ChoiceAdapter owner;
    final int position;

    AnswerToggleClickListener(ChoiceAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Membership decides the direction: a key already present is removed, otherwise it is
        // added.
        if (owner.getSelectedKeys().contains(((AnsOption) ChoiceAdapter.getAnswerList(owner).get(position)).getKey())) {
            (owner.getSelectedKeys()).remove(((AnsOption) ChoiceAdapter.getAnswerList(owner).get(position)).getKey());
        } else if (!owner.getSelectedKeys().contains(((AnsOption) ChoiceAdapter.getAnswerList(owner).get(position)).getKey())) {
            (owner.getSelectedKeys()).add(((AnsOption) ChoiceAdapter.getAnswerList(owner).get(position)).getKey());
        }

        ((AnsOption) ChoiceAdapter.getAnswerList(owner).get(position)).setChecked(!((AnsOption) ChoiceAdapter.getAnswerList(owner).get(position)).isChecked());
        owner.notifyDataSetChanged();
        // Reports on the whole set, not this row. With keys {A, B}, unticking A still sends true;
        // unticking the last one sends false.
        if (!owner.getSelectedKeys().isEmpty()) {
            ChoiceAdapter.getListener(owner).onAnswerStateChanged(true, position);
        } else {
            ChoiceAdapter.getListener(owner).onAnswerStateChanged(false, position);
        }
    }
}
