/*
 * Single-method listener that receives one int value from its caller.
 */
package com.octo.learnerapp.adapter2;

public interface IntCallback {
    void onIntValue(int value);
}
