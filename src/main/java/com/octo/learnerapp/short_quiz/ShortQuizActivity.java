/*
 * Activity whose only work on creation is calling super.onCreate and then inflating the
 * activity_short_quiz layout as its content.
 */
package com.octo.learnerapp.short_quiz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.octo.learnerapp.R;

public final class ShortQuizActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_short_quiz);
    }
}
