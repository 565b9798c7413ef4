// The stand-in backend's endpoints of push notifications and the app update (app version).
package server;

final class Push {
    Push(StubServer server) {
    }
}
