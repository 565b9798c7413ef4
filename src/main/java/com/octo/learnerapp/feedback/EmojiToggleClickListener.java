/*
 * Handles a click on one answer in a TeacherTextAdapter. The answer's display text is added to or
 * removed from the adapter's selected texts, its checked flag is inverted, the whole list is
 * redrawn, and the adapter's listener is told whether anything is still selected.
 */
package com.octo.learnerapp.feedback;

import android.view.View;

import com.octo.learnerapp.model.EmojiFeedbackModel;

final class EmojiToggleClickListener implements View.OnClickListener {
    final TeacherTextAdapter owner;
    final int position;

    EmojiToggleClickListener(TeacherTextAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Lookup and removal go by display string, not by position, so answers with equal text act
        // as one selection.
        if (owner.getSelectedTexts().contains(((EmojiFeedbackModel) TeacherTextAdapter.getAnswers(owner).get(position)).getDisplay())) {
            owner.getSelectedTexts().remove(((EmojiFeedbackModel) TeacherTextAdapter.getAnswers(owner).get(position)).getDisplay());
        } else if (!owner.getSelectedTexts().contains(((EmojiFeedbackModel) TeacherTextAdapter.getAnswers(owner).get(position)).getDisplay())) {
            owner.getSelectedTexts().add(((EmojiFeedbackModel) TeacherTextAdapter.getAnswers(owner).get(position)).getDisplay());
        }
        ((EmojiFeedbackModel) TeacherTextAdapter.getAnswers(owner).get(position)).setChecked(!((EmojiFeedbackModel) TeacherTextAdapter.getAnswers(owner).get(position)).isChecked());
        // Redraws every row, not just the clicked one, after the model change.
        owner.notifyDataSetChanged();
        // Reports true while the selection is non-empty, with the clicked position either way.
        if (!owner.getSelectedTexts().isEmpty()) {
            TeacherTextAdapter.getClickListener(owner).onStateChanged(true, position);
        } else {
            TeacherTextAdapter.getClickListener(owner).onStateChanged(false, position);
        }
    }
}
