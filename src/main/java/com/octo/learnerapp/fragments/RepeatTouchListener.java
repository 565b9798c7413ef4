/*
 * Starts a drag for one word item: on touch down or move it passes the view holder to the
 * adapter's drag listener.
 */
package com.octo.learnerapp.fragments;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

final class RepeatTouchListener implements View.OnTouchListener {
    final WordAdapter owner;
    final WordAdapter.WordViewHolder item;

    RepeatTouchListener(WordAdapter owner, WordAdapter.WordViewHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; returning true consumes every touch,
        // including up and cancel.
        if (MotionEventCompat.getActionMasked(event) == 0 || MotionEventCompat.getActionMasked(event) == 2) {
            owner.getOnDragListener().invoke(item);
        }
        return true;
    }
}
