/*
 * Callback that receives a chosen video string together with its display name.
 */
package com.octo.learnerapp.login;

public interface OnVideoSelectedListener {
    void onVideoSelected(String item, String name);
}
