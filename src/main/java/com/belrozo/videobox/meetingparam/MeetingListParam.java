/*
 * Its only member is a constructor taking a flag, three strings and a meeting list.
 */
package com.belrozo.videobox.meetingparam;

import com.belrozo.videobox.meetinglist.MeetingListItem;

import java.util.List;

public class MeetingListParam {
  public MeetingListParam(boolean flag, String first, String second, String third, List<MeetingListItem> items) {
  }

}
