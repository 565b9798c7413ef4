// The stand-in backend's endpoints of rewards and referrals: a user's Octo credit
// rewards, the user's own referral link, and who stands behind a referral code with the gift it
// carries.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Rewards {
    private final StubServer server;
    private final JsonObject content;
    // the codes handed out by referURL, and whose they are
    private final Map<String, String> referrers = new HashMap<>();

    Rewards(StubServer server) {
        this.server = server;
        this.content = server.content("rewards");
        server.get("{SERVER}/prod/getRewards", this::rewards);
        server.get("{SERVER}/prod/referURL", this::referUrl);
        server.get("{SERVER}/prod/refererInfo", this::referrerInfo);
    }

    /** The rewards the user has earned (kept in the user's "rewards": class_number, reward_type, reward_value). */
    private Object rewards(StubServer.Request request) {
        JsonObject user = server.knownUser(request.query("user_id"));
        JsonElement rewards = user.get("rewards");
        JsonObject answer = new JsonObject();
        answer.add("rewards", rewards != null && rewards.isJsonArray() ? rewards : new JsonArray());
        return answer;
    }

    /** The user's own link to the app, carrying a code made once from the user id (own_refer_code; refer_code is the one used at install). */
    private Object referUrl(StubServer.Request request) {
        String userId = request.query("user_id");
        JsonObject user = server.knownUser(userId);
        if (!user.has("own_refer_code")) {
            String code = StubServer.text(content, "code_prefix") + userId.replaceAll("\\W", "");
            user.addProperty("own_refer_code", code);
            referrers.put(code, userId);
        }
        return Collections.singletonMap("refer_url", StubServer.text(content, "refer_link") + StubServer.text(user, "own_refer_code"));
    }

    /** The referrer's name and the gift of a code: a code of referURL gives the usual gift, content's codes their own. */
    private Object referrerInfo(StubServer.Request request) {
        String code = request.query("refer_code").trim();
        Map<String, Object> info = new LinkedHashMap<>();
        JsonObject gift = content.getAsJsonObject("referral_gift");
        if (referrers.containsKey(code)) {
            JsonObject referrer = server.knownUser(referrers.get(code));
            String name = StubServer.text(referrer, "user_name");
            info.put("user_name", name == null ? "" : name);
        } else if (content.getAsJsonObject("referral_codes").has(code)) {
            gift = content.getAsJsonObject("referral_codes").getAsJsonObject(code);
            info.put("user_name", StubServer.text(gift, "user_name"));
        } else {
            throw new StubServer.Refusal(404, "unknown refer_code " + code);
        }
        info.put("trial_value", StubServer.text(gift, "trial_value"));
        info.put("trial_days", gift.get("trial_days").getAsInt());
        return info;
    }
}
