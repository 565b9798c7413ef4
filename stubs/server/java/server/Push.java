// The stand-in backend's endpoints of push notifications and the app update (app version): issue 14 fills this.
package server;

final class Push {
    Push(StubServer server) {
    }
}
