/*
 * Stand-in for the meeting SDK's video layout (a scene of the meeting screen).
 */
package com.belrozo.videobox.view.video;

public class AbsVideoScene {
}
