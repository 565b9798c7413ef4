/*
 * Click listener that dismisses its dialog and does nothing else, so no analytics event is
 * recorded.
 */
package com.octo.learnerapp.slot_booking;

import android.app.AlertDialog;
import android.view.View;

final class PopupDismissListener implements View.OnClickListener {
    final AlertDialog dialog;

    PopupDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
