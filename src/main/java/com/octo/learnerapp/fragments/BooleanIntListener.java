/*
 * Declares a callback that receives a boolean flag and an int value.
 */
package com.octo.learnerapp.fragments;

public interface BooleanIntListener {
    void onStateChanged(boolean flag, int value);
}
