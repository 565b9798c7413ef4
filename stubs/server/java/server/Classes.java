// The stand-in backend's live-class endpoints (meeting status, class feedback): issue 13 fills this.
package server;

final class Classes {
    Classes(StubServer server) {
    }
}
