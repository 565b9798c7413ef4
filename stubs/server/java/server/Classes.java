// The stand-in backend's live-class endpoints: the learner's rating of a teacher class,
// kept in the user's state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;

final class Classes {
    Classes(StubServer server) {
        server.post("dash_back/prod/slack/classFeedback", r -> feedback(server, r.json()));
    }

    /** The rating joins the user's class_feedback; the answer names the class it was for. */
    private static Object feedback(StubServer server, JsonObject rating) {
        JsonObject user = server.knownUser(StubServer.required(rating, "user_id"));
        if (!user.has("class_feedback")) user.add("class_feedback", new JsonArray());
        user.getAsJsonArray("class_feedback").add(rating);
        return Collections.singletonMap("response", "feedback saved for class " + StubServer.text(rating, "class_number"));
    }
}
