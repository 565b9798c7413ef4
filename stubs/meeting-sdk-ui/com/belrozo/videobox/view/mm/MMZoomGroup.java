/*
 * Stand-in for the meeting SDK's group entry (only named by the library).
 */
package com.belrozo.videobox.view.mm;

public class MMZoomGroup {
}
