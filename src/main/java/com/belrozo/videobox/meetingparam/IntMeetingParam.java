/*
 * Its only member is a constructor taking a text and an int.
 */
package com.belrozo.videobox.meetingparam;

public class IntMeetingParam {
  public IntMeetingParam(String text, int value) {
  }

}
