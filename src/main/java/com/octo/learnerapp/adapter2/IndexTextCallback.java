/*
 * Single-method listener that receives an integer index paired with text.
 */
package com.octo.learnerapp.adapter2;

public interface IndexTextCallback {
    void onIndexText(int index, String text);
}
