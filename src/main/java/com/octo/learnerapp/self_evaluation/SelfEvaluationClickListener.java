/*
 * Single-choice row handler. It tells the adapter's listener the row at this position was checked,
 * always passing true, then lets the adapter mark that row selected.
 */
package com.octo.learnerapp.self_evaluation;

import android.view.View;

final class SelfEvaluationClickListener implements View.OnClickListener {
    final AnswerAdapter owner;
    final int position;

    SelfEvaluationClickListener(AnswerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AnswerAdapter.getListener(owner).onOptionChecked(true, position);
        AnswerAdapter.onItemSelected(owner, view, position);
    }
}
