/*
 * Stand-in for the meeting SDK's conference messages.
 */
package com.belrozo.videobox.confapp;

public final class ConfAppProtos {
    private ConfAppProtos() {
    }

    /**
     * An attendee's audio connection; type 2 is the telephone.
     */
    public static final class CmmAudioStatus {
        private final long audiotype;

        public CmmAudioStatus(long audiotype) {
            this.audiotype = audiotype;
        }

        public long getAudiotype() {
            return audiotype;
        }
    }
}
