package com.belrozo.videobox.view.video;

/**
 * Stand-in for the meeting SDK's video layout that the event log reports as value 17.
 */
public class logDayEventImpl extends AbsVideoScene {
}
