/*
 * Callback that receives a selected index as a plain int.
 */
package com.octo.learnerapp.home.ui.home;

public interface OnIndexListener {
    void onIndexSelected(int i);
}
