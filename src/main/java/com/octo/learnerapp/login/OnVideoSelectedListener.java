package com.octo.learnerapp.login;

public interface OnVideoSelectedListener {
    void onVideoSelected(String str, String str2);
}
