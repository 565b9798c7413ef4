package com.belrozo.videobox.ptapp.mm;

/**
 * Stand-in for the meeting SDK's contact group (only named by the library).
 */
public class MMZoomBuddyGroup {
}
