package com.belrozo.videobox.view.video;

/**
 * Stand-in for the meeting SDK's video layout (a scene of the meeting screen).
 */
public class AbsVideoScene {
}
