// The stand-in backend's practice endpoints (practice after a class and its progress): the practice
// bubbles of a stage, built from the "practice" content, and what the progress services report
// (the score, the unlocked activity, the finished practice, the lesson's bubble, the sales flow),
// kept in each user's state; the plan's practice cards show the scores.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Practice {
    private final StubServer server;
    private final JsonObject content;

    Practice(StubServer server) {
        this.server = server;
        this.content = server.content("practice");
        server.get("{SERVER}/prod/get_flow_practice", this::practiceTest);
        server.post("{SERVER}/prod/update_score", r -> dayField(r.json(), "practice_scores", "score"));
        server.post("{SERVER}/prod/unlock_next_activity", r -> unlock(r.json()));
        server.post("{SERVER}/prod/mark_practice_class_complete", r -> markComplete(r.json()));
        server.post("{SERVER}/prod/update_current_info_bubble", r -> currentBubble(r.json()));
        server.post("{SERVER}/prod/saveSalesFlowState", r -> salesFlow(r.json()));
    }

    /** The bubbles of a stage's practice: the start, its questions from current_index on, the end. */
    private Object practiceTest(StubServer.Request request) {
        server.knownUser(request.query("user_id"));
        String stage = request.query("stage");
        JsonArray questions = content.getAsJsonObject("stages").getAsJsonArray(stage);
        if (questions == null) throw new StubServer.Refusal(404, "no practice for stage " + stage);
        int from;
        try {
            from = Integer.parseInt(request.query.getOrDefault("current_index", "0"));
        } catch (NumberFormatException e) {
            throw new StubServer.Refusal(400, "current_index is not a number");
        }
        List<Object> asked = new ArrayList<>();
        for (int i = Math.max(from, 0); i < questions.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            List<String> answers = new ArrayList<>();
            question.getAsJsonArray("answers").forEach(answer -> answers.add(answer.getAsString()));
            Map<String, Object> response = response("speak", Collections.emptyList(), answers,
                    Collections.singletonList(StubServer.required(question, "english")));
            response.put("words_for_blank", StubServer.text(question, "words_for_blank"));
            response.put("has_packets", "yes");
            response.put("packets", StubServer.required(question, "packets"));
            asked.add(bubble(stage + "_q" + (i + 1), StubServer.required(question, "prompt"), "end", response));
        }
        List<Object> start = Collections.singletonList(bubble(stage + "_start", StubServer.text(content, "start"), "practice",
                response("start", Collections.singletonList(option("practice_" + stage, "")), Collections.emptyList(), Collections.emptyList())));
        List<Object> end = Collections.singletonList(bubble(stage + "_end", StubServer.text(content, "end"), "",
                response("options", Collections.singletonList(option("done", StubServer.text(content, "done"))), Collections.emptyList(), Collections.emptyList())));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_bubble", stage + "_start");
        data.put("active_flow", Arrays.asList("start", "practice", "end"));
        data.put("placeholder_info", Collections.emptyMap());
        data.put("flow", Arrays.asList(flow("start", start), flow("practice", asked), flow("end", end)));
        data.put("end_flow", "end");
        data.put("transition_flow", "");
        data.put("start_flow", "start");
        data.put("title", StubServer.text(content, "title"));
        data.put("text_color", "#212121");
        data.put("card_bg_color", "#FFFFFF");
        data.put("learning_bg_color", "#F5F5F5");
        data.put("show_transition", false);
        data.put("total_stars", 0);
        data.put("total_questions", asked.size());
        return data;
    }

    private static Map<String, Object> flow(String key, List<Object> bubbles) {
        Map<String, Object> flow = new LinkedHashMap<>();
        flow.put("key", key);
        flow.put("value", bubbles);
        return flow;
    }

    private static Map<String, Object> bubble(String id, String text, String nextFlow, Map<String, Object> response) {
        Map<String, Object> bubble = new LinkedHashMap<>();
        bubble.put("id", id);
        bubble.put("type", "text");
        bubble.put("text", text);
        bubble.put("audio_url", "");
        bubble.put("video_url", "");
        bubble.put("gif_url", "");
        bubble.put("p_id", Collections.emptyList());
        bubble.put("p_type", Collections.emptyList());
        bubble.put("next_flow", nextFlow);
        bubble.put("is_star_bubble", false);
        bubble.put("response", response);
        return bubble;
    }

    private static Map<String, Object> response(String type, List<Object> options, List<String> answers, List<String> english) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("response_type", type);
        response.put("response_text", "");
        response.put("placeholder_type", "");
        response.put("response_array", options);
        response.put("possible_answers", answers);
        response.put("english_answers", english);
        response.put("has_packets", "no");
        return response;
    }

    private static Map<String, Object> option(String id, String text) {
        Map<String, Object> option = new LinkedHashMap<>();
        option.put("text", text);
        option.put("id", id);
        option.put("isChecked", false);
        for (String field : new String[] {"title", "thumbnail", "video", "description"}) option.put(field, "");
        return option;
    }

    /** Keeps a value of the body under its day_index in one of the user's objects (update_score). */
    private Object dayField(JsonObject body, String object, String field) {
        JsonObject user = server.knownUser(StubServer.required(body, "user_id"));
        String day = StubServer.required(body, "day_index");
        if (!body.has(field)) throw new StubServer.Refusal(400, field + " is missing");
        if (!user.has(object)) user.add(object, new JsonObject());
        user.getAsJsonObject(object).add(day, body.get(field));
        return status("updated");
    }

    /** A plan's practice cards get the scores that update_score kept for their days. */
    static void scores(JsonObject user, JsonArray plan) {
        JsonObject scores = user.has("practice_scores") ? user.getAsJsonObject("practice_scores") : new JsonObject();
        for (int i = 0; i < plan.size(); i++) {
            for (JsonElement activity : plan.get(i).getAsJsonObject().getAsJsonArray("activities")) {
                if (scores.has(String.valueOf(i)) && "practice".equals(StubServer.text(activity.getAsJsonObject(), "activity_type"))) {
                    activity.getAsJsonObject().add("percentage_score", scores.get(String.valueOf(i)));
                }
            }
        }
    }

    /** The next activity of the day is open: one more unlocked activity for day_index. */
    private Object unlock(JsonObject body) {
        JsonObject user = server.knownUser(StubServer.required(body, "user_id"));
        String day = StubServer.required(body, "day_index");
        if (!user.has("unlocked_activities")) user.add("unlocked_activities", new JsonObject());
        JsonObject unlocked = user.getAsJsonObject("unlocked_activities");
        unlocked.addProperty(day, unlocked.has(day) ? unlocked.get(day).getAsInt() + 1 : 1);
        return status("unlocked");
    }

    /** The day's practice is done: the user moves on to the next day of the plan, which the answer names. */
    private Object markComplete(JsonObject body) {
        JsonObject user = server.knownUser(StubServer.required(body, "user_id"));
        int day = Integer.parseInt(StubServer.required(body, "day_index"));
        if (!user.has("practice_complete")) user.add("practice_complete", new JsonArray());
        JsonArray complete = user.getAsJsonArray("practice_complete");
        if (!complete.contains(new JsonPrimitive(day))) complete.add(day);
        JsonArray plan = server.content("onboarding").getAsJsonArray("lesson_plan");
        int current = user.has("day_index") ? user.get("day_index").getAsInt() : 0;
        if (day == current && current < plan.size() - 1) user.addProperty("day_index", current + 1);
        int next = user.has("day_index") ? user.get("day_index").getAsInt() : 0;
        JsonObject activity = plan.get(next).getAsJsonObject().getAsJsonArray("activities").get(0).getAsJsonObject();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("app_class_index", next);
        answer.put("next_stage", activity.get("stage").getAsInt());
        answer.put("next_stage_index", next);
        answer.put("mentor_class_number", activity.get("class_number").getAsInt());
        return answer;
    }

    /** Where the learner is in the day's lesson, and one more star when the bubble gave one. */
    private Object currentBubble(JsonObject body) {
        JsonObject user = server.knownUser(StubServer.required(body, "user_id"));
        String day = StubServer.required(body, "day_index");
        user.addProperty("current_bubble", StubServer.required(body, "current_bubble"));
        JsonElement flow = body.get("active_flow");
        if (flow != null && !flow.isJsonNull()) user.add("active_flow", flow);
        if (body.has("show_transition")) user.add("show_transition", body.get("show_transition"));
        if (!user.has("stars")) user.add("stars", new JsonObject());
        JsonObject stars = user.getAsJsonObject("stars");
        int earned = stars.has(day) ? stars.get(day).getAsInt() : 0;
        if (body.has("update_star") && body.get("update_star").getAsBoolean()) earned++;
        stars.addProperty(day, earned);
        return status("updated");
    }

    /** The sales flow's bubble and stage, and the device's push token. */
    private Object salesFlow(JsonObject body) {
        JsonObject user = server.knownUser(StubServer.required(body, "user_id"));
        JsonObject state = new JsonObject();
        state.addProperty("current_bubble", StubServer.required(body, "current_bubble"));
        state.addProperty("sales_flow_stage", StubServer.required(body, "sales_flow_stage"));
        user.add("sales_flow", state);
        String token = StubServer.text(body, "registration_id");
        if (token != null && !token.isEmpty()) user.addProperty("registration_id", token);
        return status("saved");
    }

    private static Map<String, Object> status(String status) {
        return Collections.singletonMap("status", status);
    }
}
