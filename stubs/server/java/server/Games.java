// The stand-in backend's daily games' endpoints (daily quiz and its history, grammar game, find the mistakes, wordsets): issue 9 fills this.
package server;

final class Games {
    Games(StubServer server) {
    }
}
