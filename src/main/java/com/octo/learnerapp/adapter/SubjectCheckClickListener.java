/*
 * Toggles one subject row. It adds the subject to the adapter's selected list or removes it,
 * inverts the row's checked flag, and refreshes the list so the row redraws.
 */
package com.octo.learnerapp.adapter;

import android.view.View;

import com.octo.learnerapp.model.SubjectsModel;

final class SubjectCheckClickListener implements View.OnClickListener {
    final SubjectSelectionAdapter owner;
    final int position;

    SubjectCheckClickListener(SubjectSelectionAdapter adapter, int position) {
        super();
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Selection is matched by subject value rather than position, so two rows with the same
        // subject share one entry in the selected list.
        if (this.owner.getSelectedList().contains(((SubjectsModel) this.owner.getSubjects().get(this.position)).getSubject())) {
            this.owner.getSelectedList().remove(((SubjectsModel) this.owner.getSubjects().get(this.position)).getSubject());
        } else if (!this.owner.getSelectedList().contains(((SubjectsModel) this.owner.getSubjects().get(this.position)).getSubject())) {
            this.owner.getSelectedList().add(((SubjectsModel) this.owner.getSubjects().get(this.position)).getSubject());
        }

        ((SubjectsModel) this.owner.getSubjects().get(this.position)).setChecked(!((SubjectsModel) this.owner.getSubjects().get(this.position)).isChecked());
        // A full refresh rebinds all rows so the new checked state shows.
        this.owner.notifyDataSetChanged();
    }
}
