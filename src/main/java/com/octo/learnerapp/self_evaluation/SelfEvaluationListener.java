/*
 * Callback receiving a checked flag and the position of a row.
 */
package com.octo.learnerapp.self_evaluation;

public interface SelfEvaluationListener {
    void onOptionChecked(boolean isChecked, int position);
}
