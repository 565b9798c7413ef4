/*
 * Stand-in for the meeting SDK's image cache (only named by the library).
 */
package com.belrozo.videobox.util;

public class MemCache<K, V> {
}
