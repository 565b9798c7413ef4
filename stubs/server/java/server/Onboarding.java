// The stand-in backend's sign-up and onboarding endpoints: the verification code, the
// login state, the four ways a user is initialised (app-only code, app trial, free access, trial),
// the learning plan and the CRM leads.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

final class Onboarding {
    private final StubServer server;
    private final JsonObject content;
    private final Random random = new SecureRandom();
    // the last code sent to each phone number, and the last lead of each
    private final Map<String, Integer> codes = new HashMap<>();
    private final Map<String, JsonObject> leads = new HashMap<>();

    Onboarding(StubServer server) {
        this.server = server;
        this.content = server.content("onboarding");
        server.post("root2/prod/signup", this::signUp);
        server.post("root2/prod/user_login_state", this::register);
        server.get("{SERVER}/prod/user_login_state", r -> loginState(server.knownUser(r.query("user_id"))));
        server.post("dash_back/prod/initializationFromApp", r -> reply(null, initialize(activated(r.json()), "app_class_only")));
        server.post("/dash_back/prod/initializationFromAppForAppTrial", r -> reply("", initialize(r.json(), "is_trial")));
        server.post("/dash_back/prod/initializationFromAppForFreeAccess", r -> reply("", initialize(r.json(), "free_access")));
        server.get("{SERVER}/prod/init_user_with_v5_trial", this::initTrial);
        for (String version : new String[] {"v2", "v4", "v5"}) {
            server.get("{SERVER}/prod/fetch_learning_plan_" + version, this::learningPlan);
        }
        server.post("dash_back/prod/slack/crmDumps", this::crmDump);
    }

    /** A fresh 4-digit code for the phone number, sent to it by SMS; the app compares it with the one the user types. */
    private Object signUp(StubServer.Request request) {
        JsonObject body = request.json();
        String phone = StubServer.required(body, "phone_number");
        String digits = phone.replaceAll("\\D", "");
        if (digits.length() < 10) throw new StubServer.Refusal(400, "phone_number needs 10 digits");
        String national = digits.substring(digits.length() - 10);
        int code;
        do {
            code = 1000 + random.nextInt(9000);
        } while (codes.get(national) != null && codes.get(national) == code);
        codes.put(national, code);
        server.sms.put(national, "<#> Hi, Your Acme verification code is " + code + " " + StubServer.text(content, "sms_signature"));
        Map<String, Object> signUp = new LinkedHashMap<>();
        signUp.put("name", body.has("name") ? StubServer.text(body, "name") : "");
        signUp.put("verification_code", code);
        signUp.put("phone_number", phone);
        signUp.put("date_created", LocalDate.now().toString());
        signUp.put("country_code", digits.length() > 10 ? digits.substring(0, digits.length() - 10) : StubServer.text(content, "country_code"));
        signUp.put("verification_status", body.has("verification_status") ? body.get("verification_status").getAsInt() : 0);
        return signUp;
    }

    /** Registers the user, or updates a known one, with the profile sent. */
    private Object register(StubServer.Request request) {
        JsonObject body = request.json();
        JsonObject user = server.addUser(StubServer.required(body, "user_id"));
        copy(body, user);
        return loginState(user);
    }

    /** user_state is true once the user is initialised; mentor_activities only when a class gave some. */
    private Object loginState(JsonObject user) {
        boolean initialized = user.has("lesson_plan_version");
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("user_state", initialized);
        state.put("lesson_plan_version", initialized ? StubServer.text(user, "lesson_plan_version") : "");
        JsonElement activities = user.get("mentor_activities");
        if (activities != null && activities.isJsonArray() && activities.getAsJsonArray().size() > 0) {
            state.put("mentor_activities", activities);
        }
        return state;
    }

    /** Gives a registered user a learning plan and the access named by flag, once. */
    private String initialize(JsonObject fields, String flag) {
        JsonObject user = server.knownUser(StubServer.required(fields, "user_id"));
        if (user.has("lesson_plan_version")) return "user is already in database";
        copy(fields, user);
        user.addProperty(flag, true);
        user.addProperty("lesson_plan_version", "v5");
        if (!user.has("day_index")) user.addProperty("day_index", 0);
        return "initialized";
    }

    /** The fields of an app-only initialisation: its promocode must be one issued to the server. */
    private JsonObject activated(JsonObject fields) {
        if (!server.activationCodes.contains(StubServer.text(fields, "promocode"))) throw new StubServer.Refusal(403, "promocode is not valid");
        return fields;
    }

    private Object initTrial(StubServer.Request request) {
        JsonObject fields = new JsonObject();
        fields.addProperty("user_id", request.query("user_id"));
        fields.addProperty("trial_type", "trial");
        fields.addProperty("trial_days", request.query.getOrDefault("trial_days", StubServer.text(content, "trial_days")));
        if (request.query.containsKey("refer_code")) fields.addProperty("refer_code", request.query.get("refer_code"));
        return reply("", initialize(fields, "is_trial"));
    }

    /** The plan of an initialised user: days before day_index done, that day active, the rest locked. */
    private Object learningPlan(StubServer.Request request) {
        JsonObject user = server.knownUser(request.query("user_id"));
        if (!user.has("lesson_plan_version")) throw new StubServer.Refusal(403, "user is not initialized");
        String token = request.query.get("registration_id");
        if (token != null && !token.isEmpty()) user.addProperty("registration_id", token);
        LocalDate today;
        try {
            String moveDate = request.query.get("move_date");
            today = moveDate == null || moveDate.isEmpty() ? LocalDate.now() : LocalDate.parse(moveDate);
        } catch (DateTimeParseException e) {
            throw new StubServer.Refusal(400, "move_date is not a yyyy-MM-dd date");
        }
        JsonArray plan = content.getAsJsonArray("lesson_plan").deepCopy();
        int index = Math.min(user.get("day_index").getAsInt(), plan.size() - 1);
        for (int i = 0; i < plan.size(); i++) {
            JsonObject day = plan.get(i).getAsJsonObject();
            day.addProperty("isActive", i == index);
            day.addProperty("is_completed", i < index);
            day.addProperty("isLocked", i > index);
            day.addProperty("date", today.plusDays(i - index).toString());
        }
        Slots.schedule(user, plan, server.content("slots"));
        Practice.scores(user, plan);
        JsonArray activities = plan.get(index).getAsJsonObject().getAsJsonArray("activities");
        JsonObject info = new JsonObject();
        for (String field : new String[] {"user_id", "user_name", "user_sex", "phone_number", "native_language",
                "is_trial", "trial_type", "app_class_only", "free_access", "promocode"}) {
            if (user.has(field)) info.add(field, user.get(field));
        }
        info.addProperty("current_app_class_index", index);
        info.addProperty("current_active_day", index + 1);
        info.addProperty("current_active_stage", activities.size() > 0 ? StubServer.text(activities.get(0).getAsJsonObject(), "stage") : "");
        info.add("lesson_plan", plan);
        for (Map.Entry<String, JsonElement> entry : content.getAsJsonObject("user_info").entrySet()) {
            info.add(entry.getKey(), entry.getValue());
        }
        return info;
    }

    /** Keeps the lead that a screen sends about a phone number. */
    private Object crmDump(StubServer.Request request) {
        JsonObject lead = request.json();
        String phone = StubServer.required(lead, "mobile_phone");
        JsonObject known = leads.computeIfAbsent(phone, key -> new JsonObject());
        copy(lead, known);
        return Collections.singletonMap("success", "true");
    }

    private static Map<String, Object> reply(String error, String response) {
        Map<String, Object> reply = new LinkedHashMap<>();
        if (error != null) reply.put("error", error);
        reply.put("response", response);
        return reply;
    }

    private static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            if (!entry.getValue().isJsonNull()) to.add(entry.getKey(), entry.getValue());
        }
    }
}
