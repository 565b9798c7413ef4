// The stand-in backend's lesson endpoints (the chat lesson, and the word games inside it): issues 6 and 7 fill this.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Lesson {
    Lesson(StubServer server) {
        // issue 6: the chat lesson

        // issue 7: the word games inside the lesson
        wordGames(server);
    }

    // issue 7: the word games' answers, checked against the questions of content "lesson" -> "jumbled"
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
