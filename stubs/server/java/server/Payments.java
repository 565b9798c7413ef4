// The stand-in backend's payment endpoints (orders, verification, renewal): issue 12 fills this.
package server;

final class Payments {
    Payments(StubServer server) {
    }
}
