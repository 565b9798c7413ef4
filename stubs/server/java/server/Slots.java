// The stand-in backend's slot-booking endpoints (book and cancel a teacher class, holidays): issue 11 fills this.
package server;

final class Slots {
    Slots(StubServer server) {
    }
}
