/*
 * Callback receiving a selection flag and five string fields of a payment page.
 */
package com.octo.learnerapp.payments;

public interface PaymentSelectionListener {
    void onPaymentSelected(boolean isSelected, String cta_id,String days,String price,String init_days,String strike_price);
}
