/*
 * Declares start and end callbacks, each given a page position.
 */
package com.octo.learnerapp.fragments;

public interface PageChangeListener {
    void onStart(int position);

    void onEnd(int position);
}
