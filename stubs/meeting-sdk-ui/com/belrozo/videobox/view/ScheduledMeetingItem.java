/*
 * Stand-in for the meeting SDK's scheduled meeting: what the meeting list shows and the schedule
 * options.
 */
package com.belrozo.videobox.view;

public class ScheduledMeetingItem {
    public String topic;
    public long meetingNo;
    public String personalLink;
    public long startTime;
    public long realStartTime;
    public long duration;
    public String timeZoneId;
    public boolean recurring;
    public boolean hostVideoOff;
    public boolean attendeeVideoOff;
    public boolean canJoinBeforeHost;
    public boolean usePmiAsMeetingID;
    public boolean isZoomMeeting;
    public boolean canStartMeetingForMySelf;

    public String getTopic() {
        return topic;
    }

    public long getMeetingNo() {
        return meetingNo;
    }

    public String getPersonalLink() {
        return personalLink;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getRealStartTime() {
        return realStartTime;
    }

    public long getDuration() {
        return duration;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public boolean isHostVideoOff() {
        return hostVideoOff;
    }

    public boolean isAttendeeVideoOff() {
        return attendeeVideoOff;
    }

    public boolean getCanJoinBeforeHost() {
        return canJoinBeforeHost;
    }

    public boolean isUsePmiAsMeetingID() {
        return usePmiAsMeetingID;
    }

    public boolean ismIsZoomMeeting() {
        return isZoomMeeting;
    }

    public boolean ismIsCanStartMeetingForMySelf() {
        return canStartMeetingForMySelf;
    }
}
