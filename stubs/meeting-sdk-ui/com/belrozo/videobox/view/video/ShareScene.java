package com.belrozo.videobox.view.video;

/**
 * Stand-in for the meeting SDK's screen-share layout.
 */
public class ShareScene extends AbsVideoScene {
}
