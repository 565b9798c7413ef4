/*
 * Declares a callback that receives an int code and a string value.
 */
package com.octo.learnerapp.fragments;

public interface NamedItemListener {
    void onResult(int code, String value);
}
