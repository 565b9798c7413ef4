// The stand-in backend's endpoints of push notifications and the app update (app version): the
// app's build number against the latest build in the "push" content.
package server;

import java.util.Collections;

final class Push {
    Push(StubServer server) {
        int latest = server.content("push").get("latest_build").getAsInt();
        server.get("root2/prod/app_version", r -> {
            int build;
            try {
                build = Integer.parseInt(r.query("app_version"));
            } catch (NumberFormatException e) {
                throw new StubServer.Refusal(400, "app_version is not a build number");
            }
            return Collections.singletonMap("Result", build < latest ? "update" : "latest");
        });
    }
}
