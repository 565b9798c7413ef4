/*
 * Stand-in for the meeting SDK's meeting-info messages.
 */
package com.belrozo.videobox.ptapp;

public final class MeetingInfoProtos {
    private MeetingInfoProtos() {
    }

    /**
     * One scheduled meeting.
     */
    public static final class MeetingInfoProto {
        public enum MeetingType {
            SCHEDULE, REPEAT
        }

        private final MeetingType type;
        private final boolean hostVideoOff;
        private final boolean attendeeVideoOff;
        private final boolean canJoinBeforeHost;
        private final boolean usePmiAsMeetingID;
        private final long startTime;
        private final long duration;
        private final String timeZoneId;

        public MeetingInfoProto(MeetingType type, boolean hostVideoOff, boolean attendeeVideoOff, boolean canJoinBeforeHost,
                                boolean usePmiAsMeetingID, long startTime, long duration, String timeZoneId) {
            this.type = type;
            this.hostVideoOff = hostVideoOff;
            this.attendeeVideoOff = attendeeVideoOff;
            this.canJoinBeforeHost = canJoinBeforeHost;
            this.usePmiAsMeetingID = usePmiAsMeetingID;
            this.startTime = startTime;
            this.duration = duration;
            this.timeZoneId = timeZoneId;
        }

        public MeetingType getType() {
            return type;
        }

        public boolean getHostVideoOff() {
            return hostVideoOff;
        }

        public boolean getAttendeeVideoOff() {
            return attendeeVideoOff;
        }

        public boolean getCanJoinBeforeHost() {
            return canJoinBeforeHost;
        }

        public boolean getUsePmiAsMeetingID() {
            return usePmiAsMeetingID;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getDuration() {
            return duration;
        }

        public String getTimeZoneId() {
            return timeZoneId;
        }
    }
}
