/*
 * Stand-in for the meeting SDK's meeting attendee.
 */
package com.belrozo.videobox.confapp;

public class CmmUser {
    private final ConfAppProtos.CmmAudioStatus audioStatus;

    public CmmUser(ConfAppProtos.CmmAudioStatus audioStatus) {
        this.audioStatus = audioStatus;
    }

    public ConfAppProtos.CmmAudioStatus getAudioStatusObj() {
        return audioStatus;
    }
}
