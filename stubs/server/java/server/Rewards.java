// The stand-in backend's endpoints of self-evaluation, rewards, referral and gifted classes: issue 10 fills this.
package server;

final class Rewards {
    Rewards(StubServer server) {
    }
}
