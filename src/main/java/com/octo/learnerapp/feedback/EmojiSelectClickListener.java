/*
 * Toggles one answer of a TextFeedbackAdapter when its view is clicked. The answer's display text
 * is added to or removed from the adapter's selected-text list, the answer's checked flag is
 * flipped, the list is redrawn, and the adapter's listener learns whether any selection remains.
 */
package com.octo.learnerapp.feedback;

import android.view.View;

import com.octo.learnerapp.model.EmojiFeedbackModel;

final class EmojiSelectClickListener implements View.OnClickListener {
    final TextFeedbackAdapter owner;
    final int position;

    EmojiSelectClickListener(TextFeedbackAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Membership is keyed by display text, so two answers with the same text share one
        // selection entry.
        if (owner.getSelectedTextList().contains(((EmojiFeedbackModel) TextFeedbackAdapter.getAnswers(owner).get(position)).getDisplay())) {
            owner.getSelectedTextList().remove(((EmojiFeedbackModel) TextFeedbackAdapter.getAnswers(owner).get(position)).getDisplay());
        } else if (!owner.getSelectedTextList().contains(((EmojiFeedbackModel) TextFeedbackAdapter.getAnswers(owner).get(position)).getDisplay())) {
            owner.getSelectedTextList().add(((EmojiFeedbackModel) TextFeedbackAdapter.getAnswers(owner).get(position)).getDisplay());
        }
        ((EmojiFeedbackModel) TextFeedbackAdapter.getAnswers(owner).get(position)).setChecked(!((EmojiFeedbackModel) TextFeedbackAdapter.getAnswers(owner).get(position)).isChecked());
        owner.notifyDataSetChanged();
        // The listener gets true while at least one text is still selected; the clicked position
        // is passed either way.
        if (!owner.getSelectedTextList().isEmpty()) {
            TextFeedbackAdapter.getClickListener(owner).onStateChanged(true, position);
        } else {
            TextFeedbackAdapter.getClickListener(owner).onStateChanged(false, position);
        }
    }
}
