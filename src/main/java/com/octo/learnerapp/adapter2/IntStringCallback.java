/*
 * Single-method listener that receives an int and a String together.
 */
package com.octo.learnerapp.adapter2;

public interface IntStringCallback {
    void onIntString(int value1, String value2);
}
