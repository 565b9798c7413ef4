/*
 * Its only member is a constructor taking a single text argument.
 */
package com.belrozo.videobox.meetingparam;

public class MeetingTextParam {
  public MeetingTextParam(String text) {
  }

}
