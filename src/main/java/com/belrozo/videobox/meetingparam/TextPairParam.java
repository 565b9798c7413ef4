/*
 * Its only member is a constructor taking two string arguments.
 */
package com.belrozo.videobox.meetingparam;

public class TextPairParam {
  public TextPairParam(String first, String second) {
  }

}
