/*
 * Declares a callback invoked with an int on each tick.
 */
package com.octo.learnerapp.fragments;

public interface TickListener {
    void onTick(int value);
}
