package com.octo.learnerapp;

import android.util.SparseArray;

/**
 * Maps data binding BR ids to their names.
 */
abstract class BrIdNames {
    /**
     * Index 0 maps to "_all", the id data binding uses for every property.
     */
    static final SparseArray<String> names = new SparseArray<>(1);

    static {
        names.put(0, "_all");
    }
}
