/*
 * Declares a callback that receives two strings once ready.
 */
package com.octo.learnerapp.fragments;

public interface StringPairCallback {
    void onPairReady(String first, String second);
}
