/*
 * Its only member is a constructor taking a text and chat message item.
 */
package com.belrozo.videobox.meetingparam;

import com.belrozo.videobox.view.mm.ChatMessageItem;

public class AddrBookMeetingParam {
  public AddrBookMeetingParam(String text, ChatMessageItem item) {
  }

}
