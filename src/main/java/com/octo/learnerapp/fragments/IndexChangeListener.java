/*
 * Declares a callback told the new index as an int.
 */
package com.octo.learnerapp.fragments;

public interface IndexChangeListener {
    void onIndexChanged(int index);
}
