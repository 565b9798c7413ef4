/*
 * Declares a callback that receives a new count as an int.
 */
package com.octo.learnerapp.fragments;

public interface CountChangeListener {
    void onCountChanged(int count);
}
