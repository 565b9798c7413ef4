// Stand-in for Razorpay's checkout SDK (com.razorpay:checkout), which needs Razorpay's payment
// servers and its own screens, and whose POM needs a Play-services wallet that is not served.
// No one can pay here: a checkout answers onPaymentError (not paid) to the activity that opened it,
// unless a test has called approveNextPayment(). Then that one checkout pays its order and signs
// it as the gateway does, an HMAC-SHA256 of "order_id|payment_id" with the key's secret, which the
// stand-in server (stubs/server, Payments) holds too and checks before it counts the order paid.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Checkout {
    /** The checkout's answer when no payment was made. */
    static final int PAYMENT_NOT_MADE = 0;
    /** The secret of the merchant's key, shared by the gateway and the merchant's server only. */
    static final String KEY_SECRET = "stand-in-key-secret";
    private static boolean approveNext;
    private String keyId;

    /** Called by a test only: the next checkout that opens pays its order. */
    public static void approveNextPayment() {
        approveNext = true;
    }

    /** The real SDK fetches its screens ahead of time; here there is nothing to fetch. */
    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /** Takes the order of options and answers the activity on the main thread, as the checkout screen does when it closes. */
    public void open(Activity activity, JSONObject options) {
        final boolean pays = approveNext;
        approveNext = false;
        final String orderId = options.optString("order_id", "");
        final PaymentResultWithDataListener listener = activity instanceof PaymentResultWithDataListener
                ? (PaymentResultWithDataListener) activity : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only a PaymentResultWithDataListener is answered, so an activity that implements the
            // SDK's simpler PaymentResultListener hears nothing from this stub.
            if (listener == null) return;
            if (pays && keyId != null && !orderId.isEmpty() && options.optLong("amount") > 0) {
                String paymentId = "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
                listener.onPaymentSuccess(paymentId, new PaymentData(orderId, paymentId, sign(orderId + "|" + paymentId)));
            } else {
                listener.onPaymentError(PAYMENT_NOT_MADE, "{\"error\":{\"description\":\"The payment was not made\"}}",
                        new PaymentData(orderId, null, null));
            }
        });
    }

    static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
