/*
 * Its only member is a constructor taking two strings and an int.
 */
package com.belrozo.videobox.meetingparam;

public class TextPairIntParam {
  public TextPairIntParam(String first, String second, int value) {
  }

}
