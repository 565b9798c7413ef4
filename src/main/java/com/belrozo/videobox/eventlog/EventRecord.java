/*
 * Carries one built event: its category, type, subtype and value plus the key-indexed maps handed
 * over by EventBuilder, and passes itself to MonitorLogService for tracking. The constructor is
 * package-private and is reached through EventBuilder.build. The fields are final, but the map
 * getters return the stored maps themselves, so a caller can still change their contents.
 */
package com.belrozo.videobox.eventlog;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.collection.SparseArrayCompat;

import com.belrozo.videobox.ptapp.MonitorLogService;

public class EventRecord {
    private final int category;
    private final int type;
    private final int subType;
    /**
     * -1 when the builder last used setBaseFields, the action argument after setFullFields, and 0
     * if neither ran.
     */
    private final int value;

    private final SparseBooleanArray booleans;
    private final SparseIntArray ints;
    private final SparseArrayCompat<Long> longs;
    private final SparseArray<String> strings;
    private final SparseArray<Double> doubles;

    /*package*/ EventRecord(int category, int type, int subType, int value,
                            SparseBooleanArray booleans, SparseIntArray ints, SparseArrayCompat<Long> longs,
                            SparseArray<String> strings, SparseArray<Double> doubles) {
        this.category = category;
        this.type = type;
        this.subType = subType;
        this.value = value;

        this.booleans = booleans;
        this.ints = ints;
        this.longs = longs;
        this.strings = strings;
        this.doubles = doubles;
    }

    public int getCategory() {
        return category;
    }

    public int getSubType() {
        return subType;
    }

    public int getType() {
        return type;
    }

    public SparseBooleanArray getBooleans() {
        return booleans;
    }

    public SparseArray<Double> getDoubles() {
        return doubles;
    }

    public SparseIntArray getInts() {
        return ints;
    }

    public SparseArrayCompat<Long> getLongs() {
        return longs;
    }

    public SparseArray<String> getStrings() {
        return strings;
    }

    public int getValue() {
        return value;
    }

    public boolean track() {
        // Returns whatever MonitorLogService.eventTrack reports for this record; every logger
        // method in MeetingEventLogger ignores that result.
        return MonitorLogService.eventTrack(this);
    }
}
