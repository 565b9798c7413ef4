/*
 * Declares a callback that receives a changed int value.
 */
package com.octo.learnerapp.fragments;

public interface IntValueListener {
    void onValueChanged(int value);
}
