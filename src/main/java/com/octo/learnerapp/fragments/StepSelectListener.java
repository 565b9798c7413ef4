/*
 * Declares a callback that reports a selected step number.
 */
package com.octo.learnerapp.fragments;

public interface StepSelectListener {
    void onStepSelected(int step);
}
