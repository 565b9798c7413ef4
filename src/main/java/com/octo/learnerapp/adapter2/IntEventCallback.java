/*
 * Single-method listener that is notified with one int value per event.
 */
package com.octo.learnerapp.adapter2;

public interface IntEventCallback {
    void onIntEvent(int value);
}
