/*
 * Listener that receives a String, a long and a String in one call.
 */
package com.octo.learnerapp.adapter2;

public interface StringLongStringCallback {
    void onStringLongString(String value1, long value2, String value3);
}
