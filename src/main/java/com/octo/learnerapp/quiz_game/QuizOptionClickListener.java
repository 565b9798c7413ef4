/*
 * Click listener that forwards its fixed row position to the adapter's onQuizClicked; the view
 * argument is not used.
 */
package com.octo.learnerapp.quiz_game;

import android.view.View;

final class QuizOptionClickListener implements View.OnClickListener {
    final QuizListAdapter owner;
    final int position;

    QuizOptionClickListener(QuizListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        owner.onQuizClicked(position);
    }
}
