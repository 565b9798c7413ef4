/*
 * Has two constructors, one empty and one taking text, time and flag.
 */
package com.belrozo.videobox.meetingparam;

public class MeetingTimeParam {
  public MeetingTimeParam() {
  }

  public MeetingTimeParam(String text, long time, boolean flag) {
  }

}
