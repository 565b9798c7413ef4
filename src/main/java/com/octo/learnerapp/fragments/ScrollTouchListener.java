/*
 * Begins a drag for one word tile: each ACTION_DOWN (0) or ACTION_MOVE (2) hands the tile's holder
 * to the WordCardAdapter's drag listener.
 */
package com.octo.learnerapp.fragments;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

final class ScrollTouchListener implements View.OnTouchListener {
    final WordCardAdapter owner;

    final WordCardAdapter.WordTileHolder item;

    ScrollTouchListener(WordCardAdapter owner, WordCardAdapter.WordTileHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true claims the whole gesture, so the tile gets no click from this touch.
        if (MotionEventCompat.getActionMasked(event) == 0 || MotionEventCompat.getActionMasked(event) == 2) {
            this.owner.getOnDragListener().invoke(this.item);
        }

        return true;
    }
}
