// Stand-in for Razorpay's checkout SDK (com.razorpay:checkout), which needs Razorpay's payment
// servers and a Play-services wallet that is not served: the result of a checkout, delivered to
// the activity that opened it.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String paymentId, PaymentData paymentData);

    void onPaymentError(int errorCode, String response, PaymentData paymentData);
}
