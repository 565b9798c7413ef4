/*
 * Stand-in for the meeting SDK's contact group (only named by the library).
 */
package com.belrozo.videobox.ptapp.mm;

public class MMZoomBuddyGroup {
}
