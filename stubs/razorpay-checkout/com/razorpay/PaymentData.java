// Stand-in for Razorpay's checkout SDK (com.razorpay:checkout): what a checkout reports about its
// order. The signature is there only when the order was paid.
package com.razorpay;

/**
 * Unlike the SDK's PaymentData, this one has a getter only for the signature.
 */
public class PaymentData {
    private final String orderId;
    private final String paymentId;
    private final String signature;

    PaymentData(String orderId, String paymentId, String signature) {
        this.orderId = orderId;
        this.paymentId = paymentId;
        this.signature = signature;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "PaymentData{order_id=" + orderId + ", payment_id=" + paymentId + ", signature=" + signature + "}";
    }
}
