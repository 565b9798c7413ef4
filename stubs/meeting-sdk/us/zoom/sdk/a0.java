// Stand-in for the meeting SDK's (us.zoom.sdk) in-meeting listener, under its short names: what
// happens in the meeting in progress. The stand-in tells f1 and F (users joined and left), t1 (a
// chat message), Q1 (a hand raised or lowered), g1 (a user's audio), Y (a user's network quality),
// M0 (the meeting left, with its reason: 0 by myself, 2 ended by the host) and E1 (the meeting
// failed); the others are for what it doesn't have (video, webinars, passwords, devices).
package us.zoom.sdk;

import java.util.List;

public interface a0 {
    void f1(List<Long> userList);

    void F(List<Long> userList);

    void t1(g_2 message);

    void Q1(long userId, boolean raised);

    void g1(long userId);

    void Y(long userId);

    void M0(long leaveReason);

    void E1(int errorCode, int internalErrorCode);

    void C(long userId);

    void c2(long userId);

    void d1(long userId);

    void F0(long userId);

    void H0(long userId);

    void N(long userId);

    void n0(long userId);

    void p0(long userId);

    void u(long userId);

    void onUserAudioTypeChanged(long userId);

    void p(int audioSourceType);

    void O0(int value);

    void S(int value);

    void U(boolean spotlighted);

    void u0(boolean enabled);

    void I0(boolean micMuted, boolean speakerMuted, boolean newAudioAlert);

    void G1(InMeetingAudioController.MobileRTCMicrophoneError error);

    void E(byte[] key);

    void e1();

    void J(h_2 handler);

    void N0(h_2 handler);

    void b2(boolean needPassword, boolean needDisplayName, h_2 handler);
}
