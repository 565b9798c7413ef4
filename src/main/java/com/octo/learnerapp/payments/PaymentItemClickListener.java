/*
 * Click handler for one payment-plan row. On tap it sends that row's page fields to the adapter's
 * selection callback, then lets the adapter mark the row selected.
 */
package com.octo.learnerapp.payments;

import android.view.View;

import com.octo.learnerapp.model.PaymentPageInfo;

final class PaymentItemClickListener implements View.OnClickListener {
    final PaymentAdapter owner;
    final int position;

    PaymentItemClickListener(PaymentAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The row index is fixed at construction, but the page list is read again on each tap. The
        // isSelected argument is always true here.
        PaymentAdapter.getClickListener(owner).onPaymentSelected(
                true,
                ((PaymentPageInfo) PaymentAdapter.getPaymentPages(owner).get(position)).getNext_cta(),
                ((PaymentPageInfo) PaymentAdapter.getPaymentPages(owner).get(position)).getDays(),
                ((PaymentPageInfo) PaymentAdapter.getPaymentPages(owner).get(position)).getPrice(),
                ((PaymentPageInfo) PaymentAdapter.getPaymentPages(owner).get(position)).getInit_days(),
                ((PaymentPageInfo) PaymentAdapter.getPaymentPages(owner).get(position)).getStrike_price());
        PaymentAdapter.handleSelect(owner, view, position);
    }
}
