/*
 * Click handler bound to a single row position, which passes that position to the adapter's
 * selectItem.
 */
package com.octo.learnerapp.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final QualifiedSubjectsAdapter owner;
    final int position;
    ItemClickListener(QualifiedSubjectsAdapter adapter, int position) {
        super();
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.owner.selectItem(this.position);
    }
}
