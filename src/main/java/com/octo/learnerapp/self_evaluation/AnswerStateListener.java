/*
 * Callback given a checked flag and the row position that changed.
 */
package com.octo.learnerapp.self_evaluation;

public interface AnswerStateListener {
    void onAnswerStateChanged(boolean isChecked, int position);
}
