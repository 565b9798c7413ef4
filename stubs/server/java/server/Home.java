// The stand-in backend's home endpoints: the home's own classes on the plan's days
// (practice, teacher classes, gift and trial classes, the days' communication cards), the
// daily-practice dashboard's four games by the clock, the retake of a practice or an app class, the
// app's version, a learner's internet issue, and the speed test's file and upload sink.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Home {
    private static final ZoneId INDIA = ZoneId.of("Asia/Kolkata");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mma", Locale.ENGLISH);
    private final StubServer server;
    private final JsonObject content;

    Home(StubServer server) {
        this.server = server;
        this.content = server.content("home");
        addHomeClasses(server.content("onboarding").getAsJsonArray("lesson_plan"));
        server.get("{SERVER}/prod/fetch_practice_screen_info", r -> practiceScreen(server.knownUser(r.query("user_id"))));
        server.post("{SERVER}/prod/retake_app_class", r -> retake(r.json(), false));
        server.post("{SERVER}/prod/retake_practice_class", r -> retake(r.json(), true));
        server.get("root2/prod/app_version", r -> Collections.singletonMap("Result",
                Integer.parseInt(r.query("app_version")) < content.get("latest_build").getAsInt() ? "update" : "ok"));
        server.get("root2/prod/handle_internet_issue_request", this::internetIssue);
        // the speed test: a 1 MB file to download, and a sink that takes an upload of any size
        server.get("1M.iso", r -> "0".repeat(1_000_000));
        server.post("{FILE}", r -> Collections.singletonMap("received", r.body.length()));
    }

    /** The plan's days also hold the home's classes, teacher classes and communication cards. */
    private void addHomeClasses(JsonArray plan) {
        JsonArray days = content.getAsJsonArray("plan_days");
        for (int i = 0; i < days.size() && i < plan.size(); i++) {
            JsonObject day = plan.get(i).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : days.get(i).getAsJsonObject().entrySet()) {
                day.getAsJsonArray(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
            }
        }
    }

    /** The four games of the day, each in the state that the clock (India's) gives it. */
    private Object practiceScreen(JsonObject user) {
        ZonedDateTime now = ZonedDateTime.now(INDIA);
        Map<String, Object> screen = new LinkedHashMap<>();
        screen.put("quiz_state", quiz(now));
        for (String game : new String[] {"wordset", "mistakes", "grammar"}) {
            screen.put(game + "_state", dailySet(game, now));
        }
        return screen;
    }

    /** The live quiz: live for 15 minutes from each start, announced 10 minutes before. */
    private Map<String, Object> quiz(ZonedDateTime now) {
        JsonObject quiz = content.getAsJsonObject("quiz");
        ZonedDateTime next = null;
        for (JsonElement time : quiz.getAsJsonArray("times")) {
            ZonedDateTime start = now.with(LocalTime.parse(time.getAsString()));
            if (!now.isBefore(start) && now.isBefore(start.plusMinutes(15))) {
                return game(quiz, "quiz", "live", StubServer.text(quiz, "live_top"), "", start);
            }
            if (start.isAfter(now) && (next == null || start.isBefore(next))) next = start;
        }
        if (next == null) next = now.with(LocalTime.parse(quiz.getAsJsonArray("times").get(0).getAsString())).plusDays(1);
        if (next.isBefore(now.plusMinutes(10))) return game(quiz, "quiz", "starts_in_few_mins", "", "", next);
        return game(quiz, "quiz", "next_quiz_due", StubServer.text(quiz, "due_top"), "Next quiz at " + next.format(CLOCK), next);
    }

    /** A daily set opens at its start time: active from then on, announced 10 minutes before. */
    private Map<String, Object> dailySet(String name, ZonedDateTime now) {
        JsonObject set = content.getAsJsonObject(name);
        ZonedDateTime start = now.with(LocalTime.parse(StubServer.text(set, "start")));
        if (!now.isBefore(start)) return game(set, name, "active", StubServer.text(set, "active_top"), "", start);
        if (start.isBefore(now.plusMinutes(10))) return game(set, name, "starts_in_few_mins", "", "", start);
        return game(set, name, StubServer.text(set, "due_state"), StubServer.text(set, "due_top"), "Opens at " + start.format(CLOCK), start);
    }

    private static Map<String, Object> game(JsonObject game, String name, String state, String top, String bottom, ZonedDateTime at) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("show", true);
        fields.put("banner_top", top);
        fields.put("banner_bottom", bottom);
        fields.put("state", state);
        fields.put(name + "_sent", game.get("sent").getAsInt());
        fields.put(name + "_id", StubServer.text(game, "id"));
        fields.put(name + "_timestamp", at.toEpochSecond());
        return fields;
    }

    /**
     * Opens a class that the learner has done again: its day becomes the current app class of the
     * plan that comes back. A class the learner has not reached stays locked.
     */
    private Object retake(JsonObject body, boolean practice) {
        JsonObject user = server.knownUser(StubServer.required(body, "user_id"));
        if (!user.has("lesson_plan_version")) throw new StubServer.Refusal(403, "user is not initialized");
        int classNumber = Integer.parseInt(StubServer.required(body, "class_number"));
        JsonArray plan = server.content("onboarding").getAsJsonArray("lesson_plan").deepCopy();
        int current = Math.min(user.get("day_index").getAsInt(), plan.size() - 1);
        int retaken = -1;
        for (int i = 0; i <= current && retaken < 0; i++) {
            for (JsonElement element : plan.get(i).getAsJsonObject().getAsJsonArray("activities")) {
                JsonObject activity = element.getAsJsonObject();
                if ("practice".equals(StubServer.text(activity, "activity_type")) == practice
                        && activity.get("class_number").getAsInt() == classNumber) {
                    activity.addProperty("is_retake", true);
                    activity.addProperty("is_active", true);
                    retaken = i;
                }
            }
        }
        if (retaken < 0) throw new StubServer.Refusal(403, "class " + classNumber + " is locked");
        Practice.scores(user, plan);
        JsonArray retakes = user.has("retakes") ? user.getAsJsonArray("retakes") : new JsonArray();
        retakes.add((practice ? "practice_" : "app_class_") + classNumber);
        user.add("retakes", retakes);
        LocalDate today = LocalDate.now(INDIA);
        for (int i = 0; i < plan.size(); i++) {
            JsonObject day = plan.get(i).getAsJsonObject();
            day.addProperty("isActive", i == retaken);
            day.addProperty("is_completed", i < current);
            day.addProperty("isLocked", i > current);
            day.addProperty("date", today.plusDays(i - current).toString());
        }
        JsonObject info = new JsonObject();
        for (String field : new String[] {"user_id", "user_name", "user_sex", "phone_number", "is_trial", "app_class_only"}) {
            if (user.has(field)) info.add(field, user.get(field));
        }
        info.addProperty("current_app_class_index", retaken);
        info.add("lesson_plan", plan);
        return info;
    }

    /** A learner whose internet was too slow for a class: the team counts it to call back. */
    private Object internetIssue(StubServer.Request request) {
        JsonObject user = server.knownUser(request.query("user_id"));
        user.addProperty("internet_issues", user.has("internet_issues") ? user.get("internet_issues").getAsInt() + 1 : 1);
        return Collections.singletonMap("success", "true");
    }
}
