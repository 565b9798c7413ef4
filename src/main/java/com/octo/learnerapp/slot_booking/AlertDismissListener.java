/*
 * Click listener holding one dialog and dismissing it on click, with no tracking or other side
 * effect.
 */
package com.octo.learnerapp.slot_booking;

import android.app.AlertDialog;
import android.view.View;

final class AlertDismissListener implements View.OnClickListener {
    final AlertDialog dialog;

    AlertDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
