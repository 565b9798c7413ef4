// The stand-in backend's practice endpoints (practice after a class and its progress): issue 8 fills this.
package server;

final class Practice {
    Practice(StubServer server) {
    }
}
