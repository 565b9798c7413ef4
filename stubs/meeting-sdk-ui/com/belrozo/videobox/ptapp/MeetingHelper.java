/*
 * Stand-in for the meeting SDK's meeting list: the signed-in user's meetings, by number, in memory.
 */
package com.belrozo.videobox.ptapp;

import java.util.HashMap;
import java.util.Map;

public class MeetingHelper {
    private final Map<Long, MeetingInfoProtos.MeetingInfoProto> meetings = new HashMap<>();

    public MeetingInfoProtos.MeetingInfoProto getMeetingItemByNumber(long number) {
        return meetings.get(number);
    }
}
