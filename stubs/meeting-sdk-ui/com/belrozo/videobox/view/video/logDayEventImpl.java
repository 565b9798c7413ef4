/*
 * Stand-in for the meeting SDK's video layout that the event log reports as value 17.
 */
package com.belrozo.videobox.view.video;

public class logDayEventImpl extends AbsVideoScene {
}
