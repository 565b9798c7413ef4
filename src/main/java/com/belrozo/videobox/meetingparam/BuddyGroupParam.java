/*
 * Its only member is a constructor taking one buddy group.
 */
package com.belrozo.videobox.meetingparam;

import com.belrozo.videobox.ptapp.mm.MMZoomBuddyGroup;

public class BuddyGroupParam {
  public BuddyGroupParam(MMZoomBuddyGroup group) {
  }

}
