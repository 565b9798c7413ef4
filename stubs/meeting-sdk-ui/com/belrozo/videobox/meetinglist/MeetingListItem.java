package com.belrozo.videobox.meetinglist;

/**
 * Stand-in for the meeting SDK's meeting list row (only named by the library).
 */
public class MeetingListItem {
}
