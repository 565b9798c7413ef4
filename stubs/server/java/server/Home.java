// The stand-in backend's home endpoints (the day plan, the dashboard, sales and blocker pages, the speed test): issue 5 fills this.
package server;

final class Home {
    Home(StubServer server) {
    }
}
