/*
 * Tap handler for one bottom-grid cell. An accepted tap on an unused cell takes the next answer
 * slot and reports the cell's text.
 */
package com.octo.learnerapp.quiz_game;

import android.os.SystemClock;
import android.view.View;

import com.octo.learnerapp.model.BottomGridData;

final class GridCellClickListener implements View.OnClickListener {
    final BottomGridAdapter owner;
    final int position;
    final BottomGridViewHolder holder;

    GridCellClickListener(BottomGridAdapter adapter, int position, BottomGridViewHolder holder) {
        owner = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // taps within 250 ms of the previous one are ignored
        if (!(SystemClock.elapsedRealtime() - owner.getSelectedId() < 250)) {
            if (!((BottomGridData) owner.getItems().get(position)).isClicked()) {
                ((BottomGridData) owner.getItems().get(position)).setClicked(true);
                // Stops once selectedPosition reaches the column count. With 4 columns, the fourth
                // accepted cell reports position 4 and later taps report nothing.
                if (owner.getGridColumns() != owner.getSelectedPosition()) {
                    BottomGridAdapter adapter = owner;
                    adapter.setSelectedPosition(adapter.getSelectedPosition() + 1);
                    holder.getTextView().setText("");
                    holder.getTextView().setBackgroundDrawable(null);
                    owner.getBottomClick().onEvent(
                            ((BottomGridData) owner.getItems().get(position)).getText(),
                            owner.getSelectedPosition()
                    );
                }
            }
        }
        // Stamped on every tap, ignored ones too, so steady tapping keeps being rejected. After a
        // tap at 1000, taps at 1200 and 1400 are both dropped because each gap is 200 ms.
        owner.setSelectedId(SystemClock.elapsedRealtime());
    }
}
