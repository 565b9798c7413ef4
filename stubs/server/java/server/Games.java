// The stand-in backend's daily games' endpoints: the live quiz and each user's quiz
// history, the grammar game, find the mistakes and the daily wordset, with each user's scores.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Games {
    private final StubServer server;
    private final JsonObject content;

    Games(StubServer server) {
        this.server = server;
        this.content = server.content("games");
        server.get("{SERVER}/prod/getQuiz", r -> find("quizzes", "quiz_id", r.query("quiz_id")));
        server.get("{SERVER}/prod/getUserQuizHistory", this::quizHistory);
        server.post("{SERVER}/prod/updateQuizHistory", r -> record(r, "quizzes", "quiz_id", "quiz_id", "score", "quiz_scores"));
        server.get("{SERVER}/prod/getGrammarGame", r -> find("grammar_games", "grammar_id", r.query("grammar_id")));
        server.post("{SERVER}/prod/updateGrammarGameHistory", r -> record(r, "grammar_games", "grammar_id", "grammar_id", "scores", "grammar_scores"));
        server.get("{SERVER}/prod/getMistakes", r -> find("mistake_sets", "mistakes_id", r.query("mistakes_id")));
        server.post("{SERVER}/prod/updateMistakesHistory", r -> record(r, "mistake_sets", "mistakes_id", "mistakes_id", "scores", "mistakes_scores"));
        server.get("{SERVER}/prod/getWordset", r -> find("wordsets", "set_id", r.query("wordset_id")));
        server.post("{SERVER}/prod/updateWordsetHistory", r -> record(r, "wordsets", "set_id", "wordset_id", "word_scores", "wordset_scores"));
    }

    /** The game of this kind whose idField is id; an unknown id is refused. */
    private JsonObject find(String kind, String idField, String id) {
        for (JsonElement game : content.getAsJsonArray(kind)) {
            if (id.equals(StubServer.text(game.getAsJsonObject(), idField))) return game.getAsJsonObject();
        }
        throw new StubServer.Refusal(404, "no " + idField + " " + id);
    }

    /** Keeps the scores that a user sends for a known game (idField in the body, gameIdField in the content) in the user's history. */
    private Object record(StubServer.Request request, String kind, String gameIdField, String idField, String scoreField, String history) {
        JsonObject body = request.json();
        JsonObject user = server.knownUser(StubServer.required(body, "user_id"));
        String id = StubServer.required(body, idField);
        find(kind, gameIdField, id);
        JsonElement scores = body.get(scoreField);
        if (scores == null || scores.isJsonNull()) throw new StubServer.Refusal(400, scoreField + " is missing");
        if (!user.has(history)) user.add(history, new JsonObject());
        user.getAsJsonObject(history).add(id, scores);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("response", "updated");
        reply.put("response_msg", scoreField + " of " + id + " saved");
        return reply;
    }

    /**
     * Every quiz, the latest expiry first: "attempted" with its score once the user has sent one,
     * else "expired" past its expiry_time (seconds), else "active". Its starter is its first story
     * with blanks, each blank word shown as "<>".
     */
    private Object quizHistory(StubServer.Request request) {
        String userId = request.query("user_id");
        JsonObject user = server.knownUser(userId);
        JsonObject scores = user.has("quiz_scores") ? user.getAsJsonObject("quiz_scores") : new JsonObject();
        List<JsonObject> quizzes = new ArrayList<>();
        for (JsonElement quiz : content.getAsJsonArray("quizzes")) quizzes.add(quiz.getAsJsonObject());
        quizzes.sort((a, b) -> Long.compare(b.get("expiry_time").getAsLong(), a.get("expiry_time").getAsLong()));
        long now = System.currentTimeMillis() / 1000;
        JsonArray order = new JsonArray();
        JsonObject data = new JsonObject();
        for (JsonObject quiz : quizzes) {
            String id = StubServer.text(quiz, "quiz_id");
            long expiry = quiz.get("expiry_time").getAsLong();
            JsonObject entry = new JsonObject();
            entry.addProperty("quiz_id", id);
            entry.addProperty("quiz_state", scores.has(id) ? "attempted" : expiry < now ? "expired" : "active");
            entry.addProperty("expiry_time", expiry);
            entry.addProperty("score", scores.has(id) ? scores.get(id).getAsInt() : 0);
            entry.add("quiz_starter", starter(quiz));
            order.add(quiz.get("quiz_id").getAsInt());
            data.add(id, entry);
        }
        Map<String, Object> history = new LinkedHashMap<>();
        history.put("user_id", userId);
        history.put("quiz_order", order);
        history.put("quiz_data", data);
        return history;
    }

    private static JsonObject starter(JsonObject quiz) {
        JsonArray stories = quiz.getAsJsonArray("story");
        JsonObject story = stories.get(0).getAsJsonObject();
        for (JsonElement each : stories) {
            if (each.getAsJsonObject().get("fill_in_the_blank").getAsBoolean()) {
                story = each.getAsJsonObject();
                break;
            }
        }
        List<String> blanks = new ArrayList<>();
        for (String blank : StubServer.text(story, "blanks").split(",")) {
            if (!blank.trim().isEmpty()) blanks.add(blank.trim());
        }
        StringBuilder withBlank = new StringBuilder();
        int next = 0;
        for (String word : StubServer.text(story, "statement").trim().split(" ")) {
            boolean blank = next < blanks.size() && word.replaceAll("^[,.?!]+|[,.?!]+$", "").equals(blanks.get(next));
            if (blank) next++;
            withBlank.append(withBlank.length() == 0 ? "" : " ").append(blank ? "<>" : word);
        }
        JsonObject starter = story.deepCopy();
        starter.addProperty("statement_with_blank", withBlank.toString());
        return starter;
    }
}
