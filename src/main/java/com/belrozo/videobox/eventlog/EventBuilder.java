/*
 * Collects an event's four header integers and its key-indexed boolean, int, long and string
 * values through chained setters, then packs them into an EventRecord with build. Each setter
 * returns this, so calls can come in any order. A later setBaseFields or setFullFields overwrites
 * every header field set before it, and putting a key a second time into the same map replaces the
 * earlier value.
 */
package com.belrozo.videobox.eventlog;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;

public class EventBuilder {
    private int category;
    private int subType;
    private int type;
    /**
     * Stays 0 until a header setter runs; setBaseFields then sets it to -1 and setFullFields to
     * its action argument.
     */
    private int value;

    @NonNull
    private SparseBooleanArray booleans = new SparseBooleanArray();
    @NonNull
    private SparseIntArray ints = new SparseIntArray();
    @NonNull
    private SparseArrayCompat<Long> longs = new SparseArrayCompat<>();
    @NonNull
    private SparseArray<String> strings = new SparseArray<>();
    @NonNull
    private SparseArray<Double> doubles = new SparseArray<>();


    @NonNull
    public EventRecord build() {
        // Passes the builder's own map instances rather than copies, so a put on this builder
        // after build also appears in every record already built from it.
        return new EventRecord(category, type, subType, value, booleans, ints, longs, strings, doubles);
    }

    @NonNull
    public EventBuilder setBaseFields(int category, int type, int subType) {
        this.category = category;
        this.type = type;
        this.subType = subType;
        // Resets value to -1 even if an earlier setFullFields stored an action, so only the last
        // header setter called decides the value.
        this.value = -1;
        return this;
    }

    @NonNull
    public EventBuilder setFullFields(int category, int type, int subType, int action) {
        this.category = category;
        this.type = type;
        this.subType = subType;
        this.value = action;
        return this;
    }

    @NonNull
    public EventBuilder putBoolean(int key, boolean value) {
        booleans.put(key, value);
        return this;
    }

    @NonNull
    public EventBuilder putInt(int key, int value) {
        ints.put(key, value);
        return this;
    }

    @NonNull
    public EventBuilder putLong(int key, long value) {
        longs.put(key, value);
        return this;
    }

    @NonNull
    public EventBuilder putString(int key, String value) {
        strings.put(key, value);
        return this;
    }

}
