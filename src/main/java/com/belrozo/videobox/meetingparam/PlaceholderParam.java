/*
 * Declares just a no-argument constructor, with no fields or methods.
 */
package com.belrozo.videobox.meetingparam;

public class PlaceholderParam {
  public PlaceholderParam() {
  }

}
