/*
 * Single-method listener that receives two int values together in one call.
 */
package com.octo.learnerapp.adapter2;

public interface IntPairCallback {
    void onIntPair(int value1, int value2);
}
