/*
 * Click listener that hands the captured row position to QuizListAdapter.onQuizClicked, ignoring
 * the clicked view itself.
 */
package com.octo.learnerapp.quiz_game;

import android.view.View;

final class QuizOptionSelectListener implements View.OnClickListener {
    final QuizListAdapter owner;
    final int position;

    QuizOptionSelectListener(QuizListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        owner.onQuizClicked(position);
    }
}
