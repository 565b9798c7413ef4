/*
 * Stand-in for the meeting SDK's telemetry service: tracked events are kept in memory, in order,
 * for the host to read.
 */
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.eventlog.EventRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MonitorLogService {
    private static final List<EventRecord> TRACKED = new ArrayList<>();

    private MonitorLogService() {
    }

    public static boolean eventTrack(EventRecord record) {
        return TRACKED.add(record);
    }

    public static List<EventRecord> getTrackedEvents() {
        return Collections.unmodifiableList(TRACKED);
    }
}
