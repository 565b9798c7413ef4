/*
 * Abstract base for the app's activities; its onCreate only passes the saved state to
 * AppCompatActivity.
 */
package com.octo.learnerapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity  {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
