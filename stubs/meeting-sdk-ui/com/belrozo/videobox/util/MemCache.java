package com.belrozo.videobox.util;

/**
 * Stand-in for the meeting SDK's image cache (only named by the library).
 */
public class MemCache<K, V> {
}
