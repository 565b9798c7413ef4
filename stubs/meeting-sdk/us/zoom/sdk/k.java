// Stand-in for the meeting SDK's (us.zoom.sdk) in-meeting service, under its short name: the users
// of the meeting in progress (me among them), their chat, my hand and my audio, and the listeners
// (a0) that hear what happens in it.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class k {
    private final List<a0> listeners = new ArrayList<>();
    final Map<Long, InMeetingUserInfo> users = new LinkedHashMap<>();
    private final InMeetingAudioController audio = new InMeetingAudioController(this);
    private final InMeetingChatController chat = new InMeetingChatController(this);
    private long lastId;
    /** My user id in the meeting, 0 when I'm in none. */
    long myId;
    boolean handRaised;
    boolean audioConnected;

    public void b(a0 listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void c(a0 listener) {
        listeners.remove(listener);
    }

    public InMeetingAudioController e() {
        return audio;
    }

    public InMeetingChatController g() {
        return chat;
    }

    /** The user of that id in the meeting, null when there is none. */
    public InMeetingUserInfo getUserInfoById(long userId) {
        return users.get(userId);
    }

    /** Whether the user is the meeting's host. */
    public boolean d(long userId) {
        InMeetingUserInfo user = users.get(userId);
        return user != null && user.host;
    }

    /** Whether the user is me. */
    public boolean f(long userId) {
        return userId != 0 && userId == myId;
    }

    /** I enter a meeting under that name; the others hear of me once it connects. */
    void enter(String name) {
        myId = add(name, false);
    }

    /** The meeting connects: everyone in it is told of all its users, then of my audio. */
    void connected(boolean connectAudio) {
        tell(listener -> listener.f1(new ArrayList<>(users.keySet())));
        if (connectAudio) connectAudio();
    }

    /** Another user joins the meeting; the users are told at once if it is in progress. */
    long join(String name, boolean host, boolean inProgress) {
        long id = add(name, host);
        if (inProgress) tell(listener -> listener.f1(Collections.singletonList(id)));
        return id;
    }

    /** A user leaves: the listeners hear it while they can still ask who it was. */
    void leave(long userId) {
        if (!users.containsKey(userId)) return;
        tell(listener -> listener.F(Collections.singletonList(userId)));
        users.remove(userId);
    }

    void raiseHand(boolean raised) {
        if (myId == 0) return;
        handRaised = raised;
        tell(listener -> listener.Q1(myId, raised));
    }

    /** Connects my audio to the meeting in progress; 1 when I'm in none. */
    int connectAudio() {
        if (myId == 0) return 1;
        audioConnected = true;
        tell(listener -> listener.g1(myId));
        return 0;
    }

    /** A chat message from a user of the meeting reaches everyone's listeners, the sender's too. */
    void deliver(long fromUserId, String text) {
        g_2 message = new g_2(fromUserId, users.get(fromUserId).name, text);
        tell(listener -> listener.t1(message));
    }

    void quality(long userId, int quality) {
        users.get(userId).quality = quality;
        tell(listener -> listener.Y(userId));
    }

    void failed(int error) {
        tell(listener -> listener.E1(error, 0));
    }

    /** I left the meeting for that reason: the listeners hear it, and the meeting is gone. */
    void left(int reason) {
        tell(listener -> listener.M0(reason));
        users.clear();
        myId = 0;
        handRaised = false;
        audioConnected = false;
    }

    private long add(String name, boolean host) {
        InMeetingUserInfo user = new InMeetingUserInfo(++lastId, name, host);
        users.put(user.id, user);
        return user.id;
    }

    private interface Event {
        void tell(a0 listener);
    }

    private void tell(Event event) {
        for (a0 listener : new ArrayList<>(listeners)) event.tell(listener);
    }
}
