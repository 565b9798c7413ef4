/*
 * Runnable that, when run, calls HoldAndSpeak.releaseSpeak with the activity held by its
 * SpeakCallback owner.
 */
package com.octo.learnerapp.holdAndSpeak;

final class ReleaseSpeakTask implements Runnable {
    final HoldAndSpeak.SpeakCallback owner;

    ReleaseSpeakTask(HoldAndSpeak.SpeakCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        HoldAndSpeak.releaseSpeak(owner.activity);
    }
}
