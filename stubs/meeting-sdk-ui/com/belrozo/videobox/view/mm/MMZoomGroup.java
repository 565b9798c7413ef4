package com.belrozo.videobox.view.mm;

/**
 * Stand-in for the meeting SDK's group entry (only named by the library).
 */
public class MMZoomGroup {
}
