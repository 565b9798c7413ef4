// The stand-in backend's payment endpoints: the gateway orders that a user pays through the
// checkout, their verification, and the renewal that a verified payment grants. An order counts as
// paid only when its signature is the checkout's: an HMAC-SHA256 of "order_id|payment_id" with the
// key's secret, which the gateway (the checkout stand-in, stubs/razorpay-checkout) holds too.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Payments {
    private static final String KEY_SECRET = "stand-in-key-secret";
    private final StubServer server;
    // every order made, by its gateway id: user_id, order_amount (in paise), status created/paid/renewed
    private final Map<String, JsonObject> orders = new HashMap<>();

    Payments(StubServer server) {
        this.server = server;
        server.post("{SERVER}/prod/razorpayOrder", r -> order(r.json()));
        server.post("{SERVER}/prod/qaRazorpayOrder", r -> order(r.json()));
        server.post("{SERVER}/prod/verifyRazorpayPayment", r -> verify(r.json()));
        server.post("{SERVER}/prod/verifyQaRazorpayPayment", r -> verify(r.json()));
        server.post("dash_back/prod/renewalFromApp", r -> renew(r.json()));
    }

    private Object order(JsonObject body) {
        String userId = StubServer.required(body, "user_id");
        server.knownUser(userId);
        int amount = number(body, "order_amount");
        if (amount <= 0) throw new StubServer.Refusal(400, "order_amount must be more than 0");
        String id = "order_" + (orders.size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("user_id", userId);
        order.addProperty("order_amount", amount);
        order.addProperty("status", "created");
        orders.put(id, order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", userId);
        data.put("order_amount", amount);
        data.put("octo_order_id", "octo_" + orders.size());
        data.put("notes", body.has("notes") ? body.get("notes") : new JsonObject());
        data.put("razorpay_order_id", id);
        data.put("order_status", "created");
        return data;
    }

    /** success "1" when the order is one of ours, not yet paid, and signed by the gateway; else "0". */
    private Object verify(JsonObject body) {
        String orderId = StubServer.required(body, "razorpay_order_id");
        String paymentId = StubServer.required(body, "razorpay_payment_id");
        JsonObject order = orders.get(orderId);
        boolean paid = order != null && "created".equals(StubServer.text(order, "status"))
                && sign(orderId + "|" + paymentId).equals(StubServer.text(body, "razorpay_signature"));
        if (paid) order.addProperty("status", "paid");
        return Collections.singletonMap("success", paid ? "1" : "0");
    }

    /** Grants access_days for a paid order of the user of that amount, once; the user is then no longer on trial. */
    private Object renew(JsonObject body) {
        String userId = StubServer.required(body, "user_id");
        JsonObject user = server.knownUser(userId);
        int paid = number(body, "paid");
        int days = number(body, "access_days");
        JsonObject order = orders.values().stream()
                .filter(o -> userId.equals(StubServer.text(o, "user_id")) && "paid".equals(StubServer.text(o, "status"))
                        && o.get("order_amount").getAsInt() == paid * 100)
                .findFirst().orElseThrow(() -> new StubServer.Refusal(402, "no paid order of " + paid + " for " + userId));
        order.addProperty("status", "renewed");
        user.addProperty("access_days", (user.has("access_days") ? user.get("access_days").getAsInt() : 0) + days);
        user.addProperty("is_trial", false);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error", "");
        reply.put("response", "renewed");
        return reply;
    }

    private static int number(JsonObject body, String name) {
        try {
            return Integer.parseInt(StubServer.required(body, name));
        } catch (NumberFormatException e) {
            throw new StubServer.Refusal(400, name + " is not a number");
        }
    }

    private static String sign(String text) {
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
