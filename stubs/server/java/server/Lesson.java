// The stand-in backend's lesson endpoints (the chat lesson, and the word games inside it).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Lesson {
    private final StubServer server;
    private final JsonObject content;

    Lesson(StubServer server) {
        this.server = server;
        this.content = server.content("lesson");
        // The chat lesson. The learner's place in it is what the progress services report
        // (Practice: current_bubble, active_flow, show_transition; sales_flow); each user keeps here
        // "placeholder_info", "questions_done", "rewards", "doubts" and "mic_stats".
        server.get("{SERVER}/prod/get_flow_test", this::flow);
        server.post("{SERVER}/prod/update_placeholder_test", this::updatePlaceholders);
        server.post("{SERVER}/prod/save_user_placeholder", this::savePlaceholder);
        server.post("{SERVER}/prod/get_feedback_v8", this::bubbleFeedback);
        server.post("{SERVER}/prod/get_feedback_v6", this::questionFeedback);
        server.post("{SERVER}/prod/get_next_question/{VERSION}", this::nextQuestion);
        server.post("{SERVER}/prod/clientAsrStats", r -> {
            array(user(r.json()), "mic_stats").add(r.json());
            return Map.of("success", "1");
        });
        server.post("{SERVER}/prod/addOctoCreditReward", this::addReward);
        server.post("{SERVER}/prod/user_doubt", this::doubt);
        server.get("{SERVER}/prod/trial_class", this::trialClass);

        // The word games inside the lesson
        wordGames(server);
    }

    private JsonObject user(JsonObject body) {
        return server.knownUser(StubServer.required(body, "user_id"));
    }

    private static JsonObject object(JsonObject parent, String name) {
        if (!parent.has(name) || !parent.get(name).isJsonObject()) parent.add(name, new JsonObject());
        return parent.getAsJsonObject(name);
    }

    private static JsonArray array(JsonObject parent, String name) {
        if (!parent.has(name) || !parent.get(name).isJsonArray()) parent.add(name, new JsonArray());
        return parent.getAsJsonArray(name);
    }

    /**
     * A stage's bubbles, with the learner's place in them when it is in this stage's lesson and not
     * at its very end (a lesson taken again starts afresh), and the placeholders given so far.
     */
    private Object flow(StubServer.Request request) {
        JsonObject user = server.knownUser(request.query("user_id"));
        String stage = request.query("stage");
        JsonObject lesson = content.getAsJsonObject("stages").getAsJsonObject(stage);
        if (lesson == null) throw new StubServer.Refusal(404, "no lesson for stage " + stage);
        lesson = lesson.deepCopy();
        List<String> bubbles = new ArrayList<>();
        for (JsonElement flow : lesson.getAsJsonArray("flow")) {
            for (JsonElement bubble : flow.getAsJsonObject().getAsJsonArray("value")) {
                fill(bubble.getAsJsonObject());
                bubbles.add(StubServer.text(bubble.getAsJsonObject(), "id"));
            }
        }
        boolean sales = Integer.parseInt(stage) < 0;
        JsonObject place = sales ? object(user, "sales_flow") : user;
        String current = sales && !stage.equals(StubServer.text(place, "sales_flow_stage")) ? null : StubServer.text(place, "current_bubble");
        JsonArray last = flow(lesson, StubServer.text(lesson, "end_flow"));
        boolean fresh = current == null || !bubbles.contains(current)
                || current.equals(StubServer.text(last.get(last.size() - 1).getAsJsonObject(), "id"));
        JsonElement flows = user.get("active_flow");
        if (flows != null && flows.isJsonPrimitive()) flows = JsonParser.parseString(flows.getAsString());
        lesson.addProperty("current_bubble", fresh ? "" : current);
        lesson.add("active_flow", fresh || sales || flows == null || !flows.isJsonArray() ? new JsonArray() : flows);
        lesson.addProperty("show_transition", fresh || !user.has("show_transition") || user.get("show_transition").getAsBoolean());
        lesson.add("placeholder_info", object(user, "placeholder_info"));
        return lesson;
    }

    private static JsonArray flow(JsonObject lesson, String key) {
        for (JsonElement flow : lesson.getAsJsonArray("flow")) {
            if (key.equals(StubServer.text(flow.getAsJsonObject(), "key"))) return flow.getAsJsonObject().getAsJsonArray("value");
        }
        throw new StubServer.Refusal(500, "no flow " + key);
    }

    /** A bubble with every field the app reads: the content leaves out the empty ones. */
    private static void fill(JsonObject bubble) {
        for (String field : new String[] {"type", "text", "audio_url", "video_url", "gif_url", "next_flow"}) {
            if (!bubble.has(field)) bubble.addProperty(field, field.equals("type") ? "text" : "");
        }
        for (String field : new String[] {"p_id", "p_type"}) if (!bubble.has(field)) bubble.add(field, new JsonArray());
        if (!bubble.has("is_star_bubble")) bubble.addProperty("is_star_bubble", false);
        JsonObject response = object(bubble, "response");
        for (String field : new String[] {"response_type", "response_text", "placeholder_type", "has_packets"}) {
            if (!response.has(field)) response.addProperty(field, "");
        }
        for (String field : new String[] {"possible_answers", "english_answers"}) if (!response.has(field)) response.add(field, new JsonArray());
        for (JsonElement option : array(response, "response_array")) {
            for (String field : new String[] {"text", "id", "title", "thumbnail", "video", "description"}) {
                if (!option.getAsJsonObject().has(field)) option.getAsJsonObject().addProperty(field, "");
            }
        }
    }

    private Object updatePlaceholders(StubServer.Request request) {
        JsonObject body = request.json();
        JsonObject info = object(user(body), "placeholder_info");
        for (Map.Entry<String, JsonElement> entry : object(body, "placeholder_info").entrySet()) {
            if (!entry.getValue().getAsString().trim().isEmpty()) info.addProperty(entry.getKey(), entry.getValue().getAsString().trim());
        }
        return Map.of("status", "updated");
    }

    /** A sentence filled in by the learner: its placeholders are kept and the sentence comes back whole. */
    private Object savePlaceholder(StubServer.Request request) {
        JsonObject body = request.json();
        JsonObject user = user(body);
        JsonObject info = object(user, "placeholder_info");
        JsonObject given = object(body, "placeholders");
        for (Map.Entry<String, JsonElement> entry : given.entrySet()) {
            String value = entry.getValue().getAsString().trim();
            if (value.isEmpty()) throw new StubServer.Refusal(400, entry.getKey() + " is empty");
            info.addProperty(entry.getKey(), value);
        }
        String sentence = fillIn(StubServer.required(body, "sentence"), info);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("user_id", StubServer.text(user, "user_id"));
        res.put("question_id", StubServer.text(body, "question_id"));
        res.put("answer_english", sentence);
        res.put("answer_hindi", sentence);
        res.put("priority1_tts", "");
        res.put("has_packets", false);
        res.put("words_for_blank", "");
        res.put("packets", "");
        return Map.of("Res", res);
    }

    private static String fillIn(String text, JsonObject placeholders) {
        StringBuilder out = new StringBuilder();
        for (String word : text.split(" ")) {
            String value = word.contains("_OCTO") ? StubServer.text(placeholders, word) : word;
            if (value != null) out.append(out.length() > 0 ? " " : "").append(value);
        }
        return out.toString();
    }

    /**
     * There is no speech recogniser here: the recording is read as the words it holds (UTF-8 text),
     * so a recording with nothing in it is blank.
     */
    private static String recognise(Map<String, String> form) {
        String audio = form.get("file");
        if (audio == null) throw new StubServer.Refusal(400, "file is missing");
        return new String(audio.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), java.nio.charset.StandardCharsets.UTF_8).trim();
    }

    private static String normal(String text) {
        return text.toLowerCase(Locale.ROOT).replace("'m", " am").replaceAll("[^a-z0-9 ]", " ").replaceAll(" +", " ").trim();
    }

    /** Grades a transcript as the app's AnswerGrader does: blank, word, question, correct or incorrect. */
    static String grade(String transcript, List<String> answers, String question) {
        String said = normal(transcript);
        if (said.isEmpty()) return "blank";
        if (said.split(" ").length <= 2) return "word";
        if (!question.isEmpty() && said.equals(normal(question))) return "question";
        List<String> words = Arrays.asList(said.split(" "));
        for (String answer : answers) {
            List<String> expected = Arrays.asList(normal(answer).split(" "));
            long found = expected.stream().filter(words::contains).count();
            if (said.equals(normal(answer)) || (found * 10 >= expected.size() * 8 && words.size() <= expected.size() + 2)) return "correct";
        }
        return "incorrect";
    }

    private static List<String> answers(String text) {
        List<String> answers = new ArrayList<>();
        if (text == null || text.isEmpty()) return answers;
        JsonElement parsed = text.startsWith("[") ? JsonParser.parseString(text) : null;
        if (parsed != null && parsed.isJsonArray()) parsed.getAsJsonArray().forEach(a -> answers.add(a.getAsString()));
        else answers.addAll(Arrays.asList(text.split("\\|")));
        return answers;
    }

    private Object bubbleFeedback(StubServer.Request request) {
        Map<String, String> form = request.form();
        server.knownUser(request.query("user_id"));
        String said = recognise(form);
        String question = form.getOrDefault("question", "");
        return Map.of("type", grade(said, answers(form.get("possible_answers")), question), "asr_hyp", said);
    }

    private Object questionFeedback(StubServer.Request request) {
        Map<String, String> form = request.form();
        JsonObject user = server.knownUser(request.query("user_id"));
        JsonObject question = question(user, form.get("question_id"));
        List<String> variants = new ArrayList<>();
        question.getAsJsonArray("all_variations").forEach(v -> variants.add(v.getAsString()));
        String said = recognise(form);
        String type = grade(said, variants, StubServer.text(question, "english"));
        boolean right = type.equals("correct");
        Map<String, Object> upload = new LinkedHashMap<>();
        upload.put("flag", type);
        upload.put("audio_url", "");
        upload.put("asr_hyp", said);
        upload.put("success", true);
        upload.put("display_text", right ? "Correct! " + StubServer.text(question, "mentor_answer") : "You can say: " + StubServer.text(question, "mentor_answer"));
        upload.put("feedback_audio", "");
        upload.put("result", right);
        upload.put("variants", variants);
        upload.put("question", StubServer.text(question, "english"));
        return upload;
    }

    /** The question with this id, with the sport (or other word) the learner picked in its automation. */
    private JsonObject question(JsonObject user, String id) {
        for (Map.Entry<String, JsonElement> stage : content.getAsJsonObject("questions").entrySet()) {
            for (JsonElement question : stage.getValue().getAsJsonArray()) {
                if (StubServer.text(question.getAsJsonObject(), "question_id").equals(id)) return personal(user, question.getAsJsonObject());
            }
        }
        throw new StubServer.Refusal(404, "no question " + id);
    }

    private JsonObject personal(JsonObject user, JsonObject question) {
        JsonObject picked = question.deepCopy();
        if (!picked.has("automation")) return picked;
        String token = picked.getAsJsonObject("automation").get("variant").getAsString() + "_OCTO_";
        String word = StubServer.text(object(user, "placeholder_info"), token);
        if (word == null) return picked;
        for (String field : new String[] {"english", "hindi", "mentor_answer"}) {
            picked.addProperty(field, StubServer.text(picked, field).replace(token, word).replace(" .", "."));
        }
        JsonArray variants = new JsonArray();
        picked.getAsJsonArray("all_variations").forEach(v -> variants.add(v.getAsString().replace(token, word)));
        picked.add("all_variations", variants);
        return picked;
    }

    /**
     * The stage's next question not yet answered: an answered one (answered_question_id) is marked
     * done, the words picked in an automation (word_groups) are kept; none left gives an empty
     * question_id.
     */
    private Object nextQuestion(StubServer.Request request) {
        JsonObject body = request.json();
        JsonObject user = user(body);
        String stage = StubServer.required(body, "stage");
        JsonArray done = array(object(user, "questions_done"), stage);
        String answered = StubServer.text(body, "answered_question_id");
        if (answered != null && !answered.isEmpty() && !done.contains(body.get("answered_question_id"))) done.add(answered);
        JsonArray questions = content.getAsJsonObject("questions").getAsJsonArray(stage);
        JsonObject next = null;
        for (JsonElement question : questions == null ? new JsonArray() : questions) {
            if (!done.contains(question.getAsJsonObject().get("question_id"))) {
                next = question.getAsJsonObject();
                break;
            }
        }
        if (next != null && next.has("automation") && body.has("word_groups")) {
            JsonArray groups = body.getAsJsonArray("word_groups");
            if (groups.size() > 0 && groups.get(0).getAsJsonArray().size() > 0) {
                object(user, "placeholder_info").addProperty(next.getAsJsonObject("automation").get("variant").getAsString() + "_OCTO_",
                        groups.get(0).getAsJsonArray().get(0).getAsString());
            }
        }
        JsonObject question = next == null ? new JsonObject() : personal(user, next);
        for (String field : new String[] {"question_id", "english", "hindi", "mentor_answer", "audio_url", "tts_link", "ans"}) {
            if (!question.has(field)) question.addProperty(field, "");
        }
        if (!question.has("all_variations")) question.add("all_variations", new JsonArray());
        JsonObject lesson = content.getAsJsonObject("stages").getAsJsonObject(stage);
        int total = questions == null ? 0 : questions.size();
        Map<String, Object> stars = new LinkedHashMap<>();
        stars.put("total_stars", total);
        stars.put("total_questions", total);
        stars.put("context", lesson == null ? "" : StubServer.text(lesson, "title"));
        for (String colour : new String[] {"text_color", "card_bg_color", "learning_bg_color"}) {
            stars.put(colour, lesson == null ? "" : StubServer.text(lesson, colour));
        }
        stars.put("image_url", "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("next_question", question);
        data.put("star_context", stars);
        data.put("bottom_sheet_context", Map.of("active", next == null));
        return data;
    }

    /** Octo credit for a class done: one reward of each type per class. */
    private Object addReward(StubServer.Request request) {
        JsonObject body = request.json();
        JsonArray rewards = array(user(body), "rewards");
        JsonObject reward = new JsonObject();
        reward.addProperty("class_number", Integer.parseInt(StubServer.required(body, "class_number")));
        reward.addProperty("reward_type", StubServer.required(body, "reward_type"));
        reward.addProperty("reward_value", Integer.parseInt(StubServer.required(body, "reward_value")));
        boolean known = false;
        for (JsonElement given : rewards) {
            JsonObject old = given.getAsJsonObject();
            known |= old.get("class_number").equals(reward.get("class_number")) && old.get("reward_type").equals(reward.get("reward_type"));
        }
        if (!known) rewards.add(reward);
        return Map.of("rewards", rewards);
    }

    /** A doubt spoken to the mentor: kept for the mentor, refused when the recording is empty. */
    private Object doubt(StubServer.Request request) {
        Map<String, String> form = request.form();
        String id = form.get("user_id");
        if (id == null || id.isEmpty()) throw new StubServer.Refusal(400, "user_id is missing");
        JsonObject user = server.knownUser(id);
        String said = recognise(form);
        if (said.isEmpty()) throw new StubServer.Refusal(400, "the doubt is empty");
        array(user, "doubts").add(said);
        Map<String, Object> upload = new LinkedHashMap<>();
        upload.put("flag", "received");
        upload.put("audio_url", "");
        upload.put("asr_hyp", said);
        upload.put("success", true);
        upload.put("display_text", "Your mentor will answer your doubt soon.");
        upload.put("feedback_audio", "");
        upload.put("result", true);
        upload.put("variants", new JsonArray());
        upload.put("question", "");
        return upload;
    }

    /** The trial class a learner of the sales chat may take: a one-day plan with its class and a recorded demo class. */
    private Object trialClass(StubServer.Request request) {
        JsonObject user = server.knownUser(request.query("user_id"));
        JsonObject info = new JsonObject();
        info.add("user_id", user.get("user_id"));
        info.addProperty("is_trial", user.has("is_trial") && user.get("is_trial").getAsBoolean());
        info.addProperty("on_client_asr", false);
        JsonArray plan = new JsonArray();
        plan.add(content.getAsJsonObject("trial_class"));
        info.add("lesson_plan", plan);
        return info;
    }

    // The word games' answers, checked against the questions of content "lesson" -> "jumbled"
    private void wordGames(StubServer server) {
        server.post("{SERVER}/prod/checkanswerhandler/{VERSION}", r -> {
            Map<String, String> form = r.form();
            JsonObject user = server.knownUser(r.query("user_id"));
            String questionId = form.getOrDefault("ques_id", "");
            JsonObject question = jumbledQuestion(server, questionId);
            String right = question != null ? StubServer.text(question, "answer") : form.get("right_answer");
            if (right == null || right.trim().isEmpty()) throw new StubServer.Refusal(400, "right_answer is missing");
            String answer = form.getOrDefault("user_answer", "");
            boolean correct = String.join(" ", words(answer)).equalsIgnoreCase(String.join(" ", words(right)));
            // three tries a question: a right answer or the last wrong one ends the round, and the next check starts a new one
            if (!user.has("jumbled_attempts")) user.add("jumbled_attempts", new JsonObject());
            JsonObject attempts = user.getAsJsonObject("jumbled_attempts");
            int remaining = (attempts.has(questionId) ? attempts.get(questionId).getAsInt() : 3) - 1;
            if (correct || remaining == 0) attempts.remove(questionId);
            else attempts.addProperty(questionId, remaining);
            int stars = user.has("lesson_stars") ? user.get("lesson_stars").getAsInt() : 0;
            if (correct && remaining == 2) user.addProperty("lesson_stars", ++stars);
            Map<String, Object> starContext = new LinkedHashMap<>();
            starContext.put("total_stars", stars);
            starContext.put("total_questions", question != null && question.has("total_questions") ? question.get("total_questions").getAsInt() : 0);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("correct", correct);
            reply.put("attempts_remaining", remaining);
            reply.put("correct_clusters", clusters(answer, right));
            reply.put("star_context", starContext);
            reply.put("right_answer_to_display", right.trim());
            return reply;
        });
        server.get("{SERVER}/prod/get_clusters", r ->
                Collections.singletonMap("cluster", clusters(r.query.getOrDefault("user_answer", ""), r.query("correct_answer"))));
    }

    private static JsonObject jumbledQuestion(StubServer server, String questionId) {
        for (JsonElement question : server.content("lesson").getAsJsonArray("jumbled")) {
            if (questionId.equals(StubServer.text(question.getAsJsonObject(), "question_id"))) return question.getAsJsonObject();
        }
        return null;
    }

    private static String[] words(String text) {
        return text.trim().isEmpty() ? new String[0] : text.trim().split("\\s+");
    }

    /** The user's words cut into runs that stand next to each other, in that order, in the right answer. */
    static List<String> clusters(String answer, String right) {
        String[] rightWords = words(right);
        boolean[] used = new boolean[rightWords.length];
        List<String> clusters = new ArrayList<>();
        StringBuilder run = null;
        int previous = -2;
        for (String word : words(answer)) {
            int at = -1;
            if (previous >= 0 && previous + 1 < rightWords.length && !used[previous + 1] && rightWords[previous + 1].equalsIgnoreCase(word)) {
                at = previous + 1;
            } else {
                for (int i = 0; i < rightWords.length && at < 0; i++) if (!used[i] && rightWords[i].equalsIgnoreCase(word)) at = i;
            }
            if (at >= 0) used[at] = true;
            if (run != null && at >= 0 && at == previous + 1) {
                run.append(' ').append(word);
            } else {
                if (run != null) clusters.add(run.toString());
                run = new StringBuilder(word);
            }
            previous = at;
        }
        if (run != null) clusters.add(run.toString());
        return clusters;
    }
}
