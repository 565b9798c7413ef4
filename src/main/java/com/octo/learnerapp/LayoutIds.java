package com.octo.learnerapp;

import java.util.HashMap;

/**
 * Maps layout names to layout ids for data binding.
 */
abstract class LayoutIds {
    /**
     * Empty, so every name lookup misses and getLayoutId returns 0.
     */
    static final HashMap<String, Integer> idsByName = new HashMap<>(0);
}
