/*
 * Its only member is a constructor taking an address book item and buddy group.
 */
package com.belrozo.videobox.meetingparam;

import com.belrozo.videobox.ptapp.mm.MMZoomBuddyGroup;
import com.belrozo.videobox.view.IMAddrBookItem;

public class AddrBookGroupParam {
  public AddrBookGroupParam(IMAddrBookItem item, MMZoomBuddyGroup group) {
  }

}
