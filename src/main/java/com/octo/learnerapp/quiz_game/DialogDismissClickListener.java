/*
 * Click listener that only dismisses the dialog it was built with; it takes no other action.
 */
package com.octo.learnerapp.quiz_game;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final AlertDialog dialog;

    DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
