/*
 * Stand-in for the meeting SDK's screen-share layout.
 */
package com.belrozo.videobox.view.video;

public class ShareScene extends AbsVideoScene {
}
