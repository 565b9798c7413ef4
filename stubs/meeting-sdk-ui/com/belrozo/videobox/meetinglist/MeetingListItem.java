/*
 * Stand-in for the meeting SDK's meeting list row (only named by the library).
 */
package com.belrozo.videobox.meetinglist;

public class MeetingListItem {
}
