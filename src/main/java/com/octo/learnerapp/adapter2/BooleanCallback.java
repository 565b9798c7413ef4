/*
 * Single-method listener that receives one boolean value from its caller.
 */
package com.octo.learnerapp.adapter2;

public interface BooleanCallback {
    void onBooleanValue(boolean value);
}
