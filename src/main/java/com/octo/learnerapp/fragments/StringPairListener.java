/*
 * Declares a callback that receives a pair of strings.
 */
package com.octo.learnerapp.fragments;

public interface StringPairListener {
    void onPair(String first, String second);
}
